package com.android.internal.commons.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.internal.commons.AppUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A ringtone that is either streamed from url or played from a downloaded file. Gson reads and
 * writes it, and two entries count as equal on a matching hash, id or url.
 */
public class Ringtone {

    /**
     * Ringtone unique identifier
     */
    private String id;

    /**
     * The name of the ringtone. =title,
     */
    private String name;

    /**
     * Ringtone title
     */
    private String title;

    /**
     * Indicates If the Ringtone is online (true) or downloaded (false)
     */
    private boolean online;

    /**
     * Ringtone Streaming Address
     */
    private String url;

    /**
     * Path of the downloaded Ringtone.
     */
    private String file;

    /**
     * Hashcode of the url if there, in the case of downloaded Ringtone hashcode
     * of the file path.
     */
    private int hash;

    /**
     * Indicates the index(position) of the displayed item (ringtone)
     * in the current list.
     */
    private Integer index;

    /**
     * Indicates whether the ringtone is considered a favorite or not.
     */
    private boolean isFavorite;

    /**
     * Current playing position
     */
    private int currentPosition;

    /**
     * Duration
     */
    private int duration;

    /**
     * Indicates the loading status of the ringtone.
     */
    private boolean isLoading;

    /**
     * Indicates the elapsed time, when loading starts, while loading until finish
     */
    private long loadingTime;

    /**
     * @hide
     * Ctor
     */
    private Ringtone() {
        // Strings start non-null and the entry starts online. currentPosition and loadingTime
        // start at -1, and duration starts at 1 rather than 0.
        name = "";
        title = "";
        index = 0;
        online = true;
        url = "";
        file = "";
        hash = 0;
        isFavorite = false;
        currentPosition = -1;
        duration = 1;
        isLoading = false;
        loadingTime = -1;
    }

    /**
     * Type required in order to deserialize a list of Ringtones
     * using Gson
     *
     * @return — Java list of Ringtones.
     */
    public static Type getListType() {
        // The anonymous subclass keeps the generic argument, so Gson builds Ringtone elements
        // rather than plain maps.
        return new TypeToken<List<Ringtone>>() {}.getType();
    }

    /**
     * Type required in order to deserialize an object of Ringtone
     * using Gson
     *
     * @return — a Java object Ringtone.
     */
    public static Type getType() {
        return new TypeToken<Ringtone>() {}.getType();
    }

    /**
     * Initializes a Ringtone object.
     *
     * @return — the Initialized object of Ringtone.
     */
    private static Ringtone newRingtone() {
        return new Ringtone();
    }

    /**
     * Initializes Ringtone object with only a user defined stream name.
     *
     * @param name — the user defined stream name
     *
     * @return — the Initialized object of Ringtone.
     */
    public static Ringtone newRingtone(String name){
        return newRingtone().name(name);
    }

    /**
     * Initializes Ringtone object with only a user defined stream name,id and URL
     * The isOnline flag set to true.
     *
     * @param name — the user defined stream name
     * @param id — Ringtone unique identifier
     * @param url — Ringtone Streaming Address
     *
     * @return — the Initialized object of Ringtone.
     */
    public static Ringtone newRingtone(String id, String name, String url){
        Ringtone ringtone = newRingtone()
                            .id(id)
                            .url(url)
                            .name(name);
        // online is forced to true after the builder calls, whatever the defaults hold.
        ringtone.online = true;
        return ringtone;
    }

    /**
     * This function checks whether the downloaded file still exists. If it
     * is missing, the file path is cleared and the ringtone is marked online.
     *
     * @return — true if the downloaded file exists, false otherwise.
     */
    public boolean checkDownloadFile() {
        // Without a path there is nothing to check, and the entry is left unchanged.
        if (AppUtils.isEmpty(file))
            return false;
        // A path whose file is gone is cleared and the entry falls back to streaming, so later
        // calls stop at the first check.
        if (!new File(file).exists()) {
            this.file = "";
            isOnline(true);
            return false;
        }
        return true;
    }

    /**
     * This function returns a clone of the original object.
     *
     * @return — a clone of the original object.
     */
    @Override
    public Ringtone clone() {
        // Only id, name, url, online state, file and hash are copied; favorite, index, position,
        // duration and loading state take the defaults. setFile runs after isOnline, so a
        // non-empty file leaves the clone offline.
        Ringtone clone = newRingtone(id, name, url)
                            .isOnline(this.online)
                            .setFile(this.file);
        // getHash computes and caches the source hash first, so both objects carry the same value.
        clone.hash = this.getHash();
        return clone;
    }

    /**
     * When comparing two ringtone objects, this function prevents
     * the comparison to fail If those two objects represents
     * the same 'hit' with different object values.
     *
     * @param obj — another ringtone to compare with it.
     *
     * @return — a Boolean value, either true or false.
     */
    @Override
    public boolean equals(Object obj) {
        // Checks run in order: same object, same url hash, same id, same url. Any one match is
        // enough.
        if (super.equals(obj)) {
            return true;
        }
        if (obj instanceof Ringtone) {
            Ringtone ringtone = (Ringtone) obj;
            int thisHash = getHash();
            int objHash = ringtone.getHash();
            if (thisHash == objHash) {
                return true;
            }
            // A missing id on this entry skips the id check.
            if (this.id() != null && this.id().equals(ringtone.id())) {
                return true;
            }
            return this.url.equals(ringtone.url);
        }
        return false;
    }

    /**
     * Sets/Changes the favorite status.
     *
     * @param isFavorite — true - the ringtone is inside favorites, false - it's not.
     *
     * @return — the modified object.
     */
    public Ringtone favorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
        return this;
    }

    /**
     * Checks If the ringtone is inside favorites or not.
     *
     * @return — true, the ringtone is inside favorites, false - it's not.
     */
    public boolean favorite() {
        return this.isFavorite;
    }

    /**
     * Gets current position in the ringtone.
     *
     * @return — the index of the current position.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Gets duration of the ringtone.
     *
     * @return — the current ringtone duration.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Gets the downloaded ringtone path.
     *
     * @return — the path of the downloaded ringtone, or an empty string if
     * it's not downloaded.
     */
    public String getFile() {
        return file;
    }

    /**
     * This function returns the hash code of the object.
     *
     * @return — the hash code of the object.
     */
    public int getHash() {
        // 0 means "not computed yet". Once nonzero, the hash is not updated when url or file
        // change later. A downloaded-only entry hashes its file path, because url() falls back to
        // it.
        if (hash == 0)
            hash = url().hashCode();
        return hash;
    }

    /**
     * This function returns the index of the ringtone.
     *
     * @return — the index of the ringtone.
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * This function returns the loaded time of the ringtone.
     *
     * @return — the time duration of the loaded ringtone.
     */
    public long getLoadingTime() {
        return loadingTime;
    }

    /**
     * This function checks whether the URL is null or empty and, if so,
     * replaces it with the file path, then returns the URL.
     *
     * @return — the ringtone URL, or the file path if no URL is set.
     */
    public String getUrl() {
        // The fallback is stored in url. After that, clearing the file does not clear the url.
        if (this.url == null ||this.url.isEmpty()) {
            this.url = this.file;
        }
        return url;
    }

    /**
     * Overrides all default hashcode's implementation and replace them
     * with one value for every ringtone.
     */
    @Override
    public int hashCode() {
        // equals matches on the url hash, the id or the url, any one of them, so two equal
        // ringtones may share none of those values: only one hash for all agrees with it.
        return 0;
    }

    /**
     * Sets unique identifier of the ringtone.
     *
     * @param id — the unique identifier of the ringtone.
     *
     * @return — the modified object.
     */
    public Ringtone id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Gets the unique identifier of the ringtone.
     *
     * @return — the unique identifier of the ringtone.
     */
    public String id() {
        return this.id;
    }

    /**
     * This function checks if the ringtone is being loaded or not.
     *
     * @return — true - the ringtone is being loaded, false - the ringtone
     * is not being loaded.
     */
    public boolean isLoading() {
        return this.isLoading;
    }

    /**
     * Sets/Changes the online status.
     *
     * @param isOnline — the status of the online.
     *
     * @return — the modified object.
     */
    public Ringtone isOnline(boolean isOnline){
        this.online = isOnline;
        return this;
    }

    /**
     * This function checks If the Ringtone is online or not.
     *
     * @return — true - the Ringtone is online, false if
     * it is downloaded.
     */
    public Boolean isOnline() {
        // Boxes the primitive field, so the result is never null.
        return this.online;
    }

    /**
     * Checks If the file path or url exists or not.
     *
     * @return — true - the ringtone is either online or downloaded, false
     * else..
     */
    public boolean isRingtone() {
        // Playable when either url or file is non-empty.
        if ((url == null || url.isEmpty()))
            if ((file == null || file.isEmpty()))
                return false;
        return true;
    }

    /**
     * Sets name of the ringtone.
     *
     * @param name — the name of the ringtone.
     *
     * @return — the modified object.
     */
    public Ringtone name(String name){
        this.name = name;
        return this;
    }

    /**
     * Gets the name of the ringtone.
     *
     * @return — the name of the ringtone.
     */
    public String name() {
        // An empty name falls back to title, which may itself be empty.
        if (this.name == null || this.name.isEmpty()) {
            return this.title;
        }
        return name;
    }

    /**
     * Sets the index of the current position.
     *
     * @param currentPosition — the index of the current position.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Sets the duration of the ringtone.
     *
     * @param duration — the current ringtone duration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Sets the downloaded ringtone path. A non-empty path marks the
     * ringtone as no longer online.
     *
     * @param filePath — the local path to the downloaded ringtone.
     *
     * @return — the modified object.
     */
    public Ringtone setFile(String filePath){
        this.file = filePath;
        // A null or empty path only stores the value. Clearing the file does not mark the entry
        // online again.
        if (filePath == null || filePath.isEmpty()) {
            return this;
        }
        this.online = false;
        return this;
    }

    /**
     * This function sets the index of the ringtone.
     *
     * @param index — the index of the ringtone.
     *
     * @return — the modified object.
     */
    public Ringtone setIndex(Integer index) {
        this.index = index;
        return this;
    }

    /**
     * This function Sets the loading status of the ringtone as well as start the timer
     * in order to track this ringtone loading time.
     *
     * @param isLoading — true - the ringtone currently loading, false else.
     *
     * @return — the modified object.
     */
    public Ringtone setLoading(boolean isLoading) {
        // Starting stores a timestamp, and stopping turns it into elapsed milliseconds. For
        // example, a start at 1000 and a stop at 1450 give 450. Stopping with no recorded start
        // (-1) leaves the value as it is.
        if (isLoading) {
            loadingTime = System.currentTimeMillis();
        } else if (loadingTime > 0) {
            loadingTime = System.currentTimeMillis() - loadingTime;
        }
        this.isLoading = isLoading;
        return this;
    }

    /**
     * This function Sets the loading Time of the ringtone.
     *
     * @param loadingTime — The duration of the ringtone loading time.
     */
    public void setLoadingTime(long loadingTime) {
        this.loadingTime = loadingTime;
    }

    /**
     * This function converts the current object using Gson
     * to a string.
     *
     * @return — a string representation of the current object.
     */
    @Override
    public String toString() {
        // Computes the hash first so the JSON carries it rather than 0.
        getHash();
        return new Gson().toJson(this, Ringtone.getType());
    }

    /**
     * Sets Ringtone streaming URL address.
     *
     * @param url — the ringtone url
     *
     * @return — the modified object.
     */
    public Ringtone url(String url){
        this.url = url;
        return this;
    }

    /**
     * Gets ringtone streaming URL address.
     *
     * @return — ringtone url.
     */
    public String url() {
        return getUrl();
    }
}
