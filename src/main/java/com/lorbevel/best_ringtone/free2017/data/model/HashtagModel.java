package com.lorbevel.best_ringtone.free2017.data.model;

/**
 * A hashtag of a ringtone (Ringtone.listHashtags): its key, display name, type ("mood", ...),
 * score and display flag (2 = hidden). Written in Java so that Kotlin callers may use both
 * {@code hashtag} and {@code getHashtag()}.
 */
public class HashtagModel {
    private int id;
    private String hashtag = "";
    private String name = "";
    private int score;
    private String type = "";
    /** 2 hides the hashtag on the detail screen. */
    public int isDisplayed;

    public int getId() { return id; }
    public String getHashtag() { return hashtag == null ? "" : hashtag; }
    public String getName() { return name == null ? "" : name; }
    public int getScore() { return score; }
    public String getType() { return type; }

    public void setHashtag(String hashtag) { this.hashtag = hashtag; }
    public void setName(String name) { this.name = name; }
    public void setScore(int score) { this.score = score; }
    public void setType(String type) { this.type = type; }

    @Override
    public String toString() {
        return getHashtag();
    }
}
