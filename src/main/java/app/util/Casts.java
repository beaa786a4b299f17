/*
 * Casts an Object to whatever type the caller's context infers.
 */
package app.util;

public final class Casts {

  public static <T> T cast(Object object) {
    return (T) object;
  }
}
