/*
 * ApiException that also records an HTTP status code, which both constructors set and
 * getStatusCode reads back; the cause is optional.
 */
package app.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HttpStatusException extends ApiException {
    /**
     * Stored exactly as given, with no range check.
     */
    private final int statusCode;

    public HttpStatusException(
        int statusCode,
        @NonNull String message
    ) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public HttpStatusException(
        int statusCode,
        @NonNull String message,
        @Nullable Throwable throwable
    ) {
        super(message, throwable);
        this.statusCode = statusCode;
    }
}
