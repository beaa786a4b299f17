package app.crypto.cmac;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

/** Defines the parameters of an AES-CMAC key. */
public final class AesCmacParameters extends AesCmacParametersBase {
  private final int keySizeBytes;

  private AesCmacParameters(int keySizeBytes) {
    this.keySizeBytes = keySizeBytes;
  }

  /**
   * Creates an instance of AesCmacParameters. The keySizeBytes can be 16 bytes to create an
   * AES-CMAC-128, or 32 bytes to create an AES-CMAC-256.
   */
  public static AesCmacParameters create(int keySizeBytes) throws GeneralSecurityException {
    // Only 16 and 32 are accepted. For example, 24 is rejected and the message reports 192 bits.
    if (keySizeBytes == 16 || keySizeBytes == 32) {
      return new AesCmacParameters(keySizeBytes);
    } else {
      throw new InvalidAlgorithmParameterException(
          String.format(
              "Invalid key size %d; only 128-bit and 256-bit are supported", keySizeBytes * 8));
    }
  }

  @Override
  public boolean hasIdRequirement() {
    return false;
  }

  /** Returns the key size in bytes (not bits!) */
  public int getKeySizeBytes() {
    return keySizeBytes;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof AesCmacParameters)) {
      return false;
    }
    // Equality depends on key size alone, so two 16-byte instances are interchangeable.
    return ((AesCmacParameters) o).getKeySizeBytes() == getKeySizeBytes();
  }

  @Override
  public int hashCode() {
    // Consistent with equals because only the key size varies between instances.
    return Objects.hash(AesCmacParameters.class, keySizeBytes);
  }

  @Override
  public String toString() {
    return "AesCmac PRF Parameters (" + keySizeBytes + "-byte key)";
  }
}
