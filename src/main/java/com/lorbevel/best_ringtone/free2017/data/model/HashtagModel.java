package com.lorbevel.best_ringtone.free2017.data.model;

/**
 * A hashtag of a ringtone (Ringtone.listHashtags), as the server sends it: its key, display name,
 * type ("mood", ...), score and display flag (2 = hidden). Written in Java so that Kotlin callers
 * may use both {@code hashtag} and {@code getHashtag()}.
 */
public class HashtagModel {
    private String hashtag = "";
    private String name = "";
    private int score;
    private String type = "";
    /** 2 hides the hashtag on the detail screen. */
    public int isDisplayed;

    public String getHashtag() { return hashtag == null ? "" : hashtag; }
    public String getName() { return name == null ? "" : name; }
    public int getScore() { return score; }
    public String getType() { return type; }
}
