/*
 * Argument, state and null checks that throw IllegalArgumentException, IllegalStateException or
 * NullPointerException when a condition fails; message formatting happens only on failure.
 */
package app.util;

public final class Preconditions {

  public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
    if (!expression) {
      // The template uses String.format specifiers; for example, the template id %s with argument
      // 5 gives the message id 5.
      throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
    }
  }

  // Throws NullPointerException when t is null.
  public static <T> T requireNonNull(T t) {
    t.getClass();
    return t;
  }

  public static <T> T checkNotNull(T nullableReference, String msg) {
    if (nullableReference == null) {
      throw new NullPointerException(msg);
    }
    return nullableReference;
  }

  public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
    if (!expression) {
      throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
    }
  }


}
