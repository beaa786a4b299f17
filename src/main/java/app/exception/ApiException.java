/*
 * Base exception for API errors; it carries a message and, through the second constructor, an
 * optional cause passed on to BaseException.
 */
package app.exception;

import errors.BaseException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ApiException extends BaseException {
    public ApiException(
        @NonNull String message
    ) {
        super(message);
    }

    public ApiException(
        @NonNull String message,
        @Nullable
        Throwable throwable
    ) {
        super(message, throwable);
    }
}
