package com.android.internal.commons.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Country settings holding a list of default ringtones and a page id.
 */
public class Settings {

    /**
     * This field represents the country of the settings.
     */
    private String country;

    /**
     * This field represents the default ringtones of the settings.
     */
    private List<DefaultRingtone> ringtones;

    /**
     * This field is used as a page identifier.
     */
    private String pageId;

    public Settings(String country) {
        // The list starts empty rather than null, so getRingtones returns non-null until
        // setRingtones is given null.
        this.ringtones = new ArrayList<>();
        this.country = country;
    }

    /**
     * This function returns the country assigned to the setting object.
     *
     * @return — the current country.
     */
    public String getCountry() {
        return country;
    }

    /**
     * This function returns the pageId.
     *
     * @return — the pageId.
     */
    public String getPageId() {
        // No setter or constructor argument assigns pageId, so it is null for instances built
        // here.
        return pageId;
    }

    /**
     * This function returns the list of default ringtones.
     *
     * @return — list of default ringtones.
     */
    public List<DefaultRingtone> getRingtones() {
        // Returns the stored list itself, so a caller's changes alter these settings.
        return ringtones;
    }

    /**
     * This function sets the country for the current settings object.
     *
     * @param country — a string representing the country.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * This function sets the list of default ringtones.
     *
     * @param ringtones — list of default ringtones.
     */
    public void setRingtones(List<DefaultRingtone> ringtones) {
        this.ringtones = ringtones;
    }
}
