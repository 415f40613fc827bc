/*
 * Turns a feed response stream into a list of Tweet objects, in array order, taking the user, text
 * and created_at strings from each JSON object.
 */
package com.solvito.android.festivals.api.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the feed end point's answer: a JSON array of tweets, each with "user", "text" and
 * "created_at".
 */
public final class FeedParser {

    public List<Tweet> parse(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Buffers the whole stream in memory first; the loop ends when read reports the end of the
        // stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        List<Tweet> tweets = new ArrayList<Tweet>();
        try {
            JSONArray items = new JSONArray(bytes.toString("UTF-8"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // getString throws when a key is missing, so a single malformed item fails the
                // whole parse and no partial list is returned.
                tweets.add(new Tweet(item.getString("user"), item.getString("text"), item.getString("created_at")));
            }
        } catch (JSONException e) {
            // JSON errors are wrapped so that callers handle IOException alone.
            throw new IOException(e);
        }
        return tweets;
    }
}
