/*
 * Signals a throttled request and stores how long to wait before retrying, in milliseconds; the
 * one-argument constructor supplies a default message.
 */
package app.exception;

/**
 * Thrown when requests are being throttled.
 */
public class ThrottledException extends ApiException {
    private final long retryAfterMillis;

    public ThrottledException(long retryAfterMillis) {
        this("Fetch was throttled.", retryAfterMillis);
    }

    public ThrottledException(String message, long retryAfterMillis) {
        super(message);
        this.retryAfterMillis = retryAfterMillis;
    }
}
