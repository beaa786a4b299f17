/*
 * Entry with an id, a link, an image link and a title. The image getter turns a relative image
 * path into a full one using AppConfig's base URL.
 */
package com.android.internal.commons.model;

import c.c.c.c.a_2;

import com.android.internal.commons.AppConfig;

import java.lang.reflect.Type;

public class MoreApp {

    private String id;
    private String link;
    private String linkImage;
    private String title;

    public static Type getType() {
        Type typeList = new a_2<MoreApp>() {
        }.getType();
        return typeList;
    }

    public String getId() {
        return id;
    }

    public String getmLink() {
        return link;
    }

    public String getmLinkImage() {
        // Relative image paths are resolved against the configured base URL
        if (linkImage != null && linkImage.indexOf("http") < 0) {
            // Joined without any separator. Example: base "B" and linkImage "img/a.png" give
            // "Bimg/a.png". A path containing "http" anywhere, or a null path, is returned
            // unchanged.
            return AppConfig.getInstance().getBaseUrl() + linkImage;
        }
        return linkImage;
    }

    public String getmTilte() {
        return title;
    }

    /**
     * The only setter here that returns this.
     */
    public MoreApp setId(String id) {
        this.id = id;
        return this;
    }

    public void setmLink(String link) {
        this.link = link;
    }

    public void setmLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    public void setmTilte(String title) {
        this.title = title;
    }

}
