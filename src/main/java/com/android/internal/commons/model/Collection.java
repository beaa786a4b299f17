/*
 * Collection record with an id, hashtag, name and notification title, plus Type helpers for one
 * item or a list. Two collections are equal when their ids match or their hashtags match, and
 * hashCode uses only the hashtag.
 */
package com.android.internal.commons.model;

import c.c.c.c.a_2;
import c.c.c.p;

import java.lang.reflect.Type;
import java.util.List;

public class Collection {

    public static Type getListType() {
        Type typeList = new a_2<List<Collection>>() {
        }.getType();
        return typeList;
    }

    public static Type getType() {
        Type typeList = new a_2<Collection>() {
        }.getType();
        return typeList;
    }

    private String id;
    private String hashtag;
    private String name;
    private String ntfTitle;

    public Collection() {
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal. Otherwise two Collections match on a non-null equal id or
        // on a non-null equal hashtag. Example: ids "1" and "1" with different hashtags are equal,
        // while two null ids with two null hashtags are not.
        if (super.equals(o)) {
            return true;
        } else if (o instanceof Collection) {
            Collection collection = (Collection) o;
            return (id != null && id.equals(collection.id))
                    || (hashtag != null && hashtag.equals(collection.hashtag));
        } else {
            return false;
        }
    }

    public String getHashtag() {
        return hashtag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNtfTitle() {
        return ntfTitle;
    }

    @Override
    public int hashCode() {
        // A null hashtag hashes to 0.
        return hashtag != null ? hashtag.hashCode() : 0;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    /**
     * Unlike the other setters here, returns this so calls can chain.
     */
    public Collection setId(String id) {
        this.id = id;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNtfTitle(String ntfTitle) {
        this.ntfTitle = ntfTitle;
    }

    @Override
    public String toString() {
        return new p().a(this, getType());
    }
}
