package validation;

import java.util.regex.Pattern;

/** Event property keys: a letter, then letters, digits or underscores, at most 40 in all. */
public final class KeyValidator {
  private static final Pattern KEY = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");

  private KeyValidator() {}

  public static boolean isValidKey(String key) {
    return key != null && KEY.matcher(key).matches();
  }
}
