package com.solvito.android.festivals.api.util;

/**
 * One entry of a Twitter feed: its author's screen name, its text (HTML) and its RFC 822 date.
 */
public final class Tweet {
    private final String user;
    private final String text;
    private final String createdAt;

    public Tweet(String user, String text, String createdAt) {
        this.user = user;
        this.text = text;
        this.createdAt = createdAt;
    }

    public String getUser() {
        return user;
    }

    public String getText() {
        return text;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
