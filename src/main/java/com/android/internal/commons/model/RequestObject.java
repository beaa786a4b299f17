package com.android.internal.commons.model;

import android.net.Uri;

/**
 * This class represents a Request Object, containing request data
 * about a ringtone the user asks for.
 */
public class RequestObject {

    /**
     * Represents the selected display name of the ringtone
     */
    private String title;

    /**
     * Represents the selected sigler that needs that particular title
     */
    private String sigler;

    /**
     * Represents the email of the user
     */
    private String email;

    /**
     * Represents the requested type of the request
     */
    private String requestType;

    /**
     * Ctor
     *
     * @param requestType  — the requested type of the request
     * @param title        — the selected display name of the ringtone
     * @param sigler       — the selected sigler that needs that particular title
     * @param email        — the email of the user
     */
    public RequestObject(CharSequence requestType,
                         CharSequence title,
                         CharSequence sigler,
                         CharSequence email) {
        // Each argument is converted once here, so none may be null. Values are stored raw and
        // only escaped when read.
        this.requestType = requestType.toString();
        this.title = title.toString();
        this.sigler = sigler.toString();
        this.email = email.toString();
    }

    /**
     * This function returns the user email as an escaped string.
     *
     * @return — an escaped string.
     */
    public String getEmail() {
        // Each getter escapes on every call, so its result must not be encoded again. For example
        // "a b@c" is returned as "a%20b%40c".
        return Uri.encode(email);
    }

    /**
     * This function returns the requested type of the request as an escaped string.
     *
     * @return — an escaped string.
     */

    public String getRequestType() {
        return Uri.encode(requestType);
    }

    /**
     * This function returns The selected sigler as an escaped string.
     *
     * @return — an escaped string.
     */
    public String getSigler() {
        return Uri.encode(sigler);
    }

    /**
     * This function returns the selected display name of the ringtone as an escaped string.
     *
     * @return — an escaped string.
     */
    public String getTitle() {
        return Uri.encode(title);
    }

}
