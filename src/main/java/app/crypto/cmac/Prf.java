package app.crypto.cmac;

import java.security.GeneralSecurityException;

/**
 * A Prf represents a pseudorandom function.
 */
public interface Prf {
  /**
   * Implementations may throw GeneralSecurityException, so callers must handle failure for any
   * input or length.
   */
  byte[] compute(byte[] input, int outputLength) throws GeneralSecurityException;
}
