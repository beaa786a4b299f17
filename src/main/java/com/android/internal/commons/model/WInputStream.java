package com.android.internal.commons.model;

import com.android.internal.commons.AppUtils;

import j.G;

import java.io.InputStream;

/**
 * This class is used as a wrapper around a response input stream.
 * Closing it closes the response as well as the stream and
 * swallows any exception raised while closing.
 */
public class WInputStream {

    /**
     * @hide
     */
    private InputStream inputStream;

    /**
     * @hide
     */
    private G response;

    /**
     * Ctor
     *
     * @param inputStream  — the wrapped stream of data
     *
     * @param response — the response the stream belongs to, may be null.
     */
    public WInputStream(InputStream inputStream, G response) {
        this.inputStream = inputStream;
        this.response = response;
    }

    /**
     * This function closes the response and the input stream.
     */
    public void close() {
        try {
            // The response is optional and is closed before the stream.
            if (response != null) {
                response.close();
            }
            // inputStream must be non-null. Both closes share one try, so an exception from the
            // first is logged and ends the method.
            inputStream.close();
        } catch (Exception e) {
            AppUtils.logError(e);
        }
    }

    /**
     * This function returns the wrapped input stream.
     *
     * @return —the input stream
     */
    public InputStream getInputStream() {
        return this.inputStream;
    }
}
