/*
 * ApiException subtype for failed API calls; both constructors pass the message and optional cause
 * up unchanged.
 */
package app.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ApiFailureException extends ApiException {
    public ApiFailureException(
        @NonNull String message
    ) {
        super(message);
    }

    public ApiFailureException(
        @NonNull String message,
        @Nullable Throwable throwable
    ) {
        super(message, throwable);
    }
}
