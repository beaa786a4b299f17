package util;

/** String checks of the event SDK. */
public final class StringUtil {
  private StringUtil() {}

  /** True for null, empty or whitespace-only text. */
  public static boolean isBlank(String value) {
    return value == null || value.trim().isEmpty();
  }
}
