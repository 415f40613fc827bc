/*
 * Computes the HMAC-SHA1 of the URL's UTF-8 bytes, keyed with the UTF-8 bytes of the held key, and
 * returns the URL with that value appended in hex as a signature parameter. Each checked failure
 * is rethrown wrapped in the database package's exception.
 */
package com.solvito.android.keystone;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request URLs with the key it is given: the HMAC-SHA1 of the URL, in hex, is appended as
 * the signature parameter.
 */
public final class UrlSigner {

    private final String key;

    public UrlSigner(String key) {
        this.key = key;
    }

    public URL sign(String url) throws com.solvito.android.database.Exception {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            StringBuilder signature = new StringBuilder();
            // Each MAC byte becomes two lower-case hex digits, and %02x prints a negative byte in
            // its unsigned form (-1 as ff), so a SHA-1 MAC always gives 40 characters.
            for (byte b : mac.doFinal(url.getBytes("UTF-8"))) {
                signature.append(String.format("%02x", b));
            }
            // The separator is ? when the URL has no query yet and & otherwise, so a?b=1 becomes
            // a?b=1&signature=....
            return new URL(url + (url.indexOf('?') < 0 ? '?' : '&') + "signature=" + signature);
        } catch (MalformedURLException e) {
            throw new com.solvito.android.database.Exception(e);
        } catch (GeneralSecurityException e) {
            throw new com.solvito.android.database.Exception(e);
        } catch (UnsupportedEncodingException e) {
            throw new com.solvito.android.database.Exception(e);
        }
    }
}
