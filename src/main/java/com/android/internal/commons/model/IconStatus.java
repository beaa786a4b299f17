/*
 * Groups int icon values for one icon style under idIcon: normal, playing, pause and download,
 * plus big normal and big playing. The constructor sets only idIcon, and the other values stay 0
 * until their chainable setters run, e.g. new IconStatus(1).setIconNormal(a).setIconPlaying(b).
 */
package com.android.internal.commons.model;

public class IconStatus {

    private int idIcon;

    private int iconNormal;
    private int iconPlaying;
    private int iconPause;
    private int iconDownload;

    private int iconBigNormal;
    private int iconBigPlaying;

    /**
     * idIcon can only be set here, since there is no setter for it.
     */
    public IconStatus(int idIcon) {
        this.idIcon = idIcon;
    }

    public int getIconBigNormal() {
        return iconBigNormal;
    }

    public int getIconBigPlaying() {
        return iconBigPlaying;
    }

    public int getIconDownload() {
        return iconDownload;
    }

    public int getIconNormal() {
        return iconNormal;
    }

    public int getIconPause() {
        return iconPause;
    }

    public int getIconPlaying() {
        return iconPlaying;
    }

    public int getIdIcon() {
        return idIcon;
    }

    public IconStatus setIconBigNormal(int iconBigNormal) {
        this.iconBigNormal = iconBigNormal;
        return this;
    }

    public IconStatus setIconBigPlaying(int iconBigPlaying) {
        this.iconBigPlaying = iconBigPlaying;
        return this;
    }

    public IconStatus setIconDownload(int iconDownload) {
        this.iconDownload = iconDownload;
        return this;
    }

    public IconStatus setIconNormal(int iconNormal) {
        this.iconNormal = iconNormal;
        return this;
    }

    public IconStatus setIconPause(int iconPause) {
        this.iconPause = iconPause;
        return this;
    }

    public IconStatus setIconPlaying(int iconPlaying) {
        this.iconPlaying = iconPlaying;
        return this;
    }
}
