package app.crypto.cmac;

import java.security.GeneralSecurityException;

import secret.KeyMaterial;

/** Defines an immutable AES-CMAC key. */
public final class AesCmacKey extends AesCmacKeyBase {
  private final AesCmacParameters parameters;
  private final KeyMaterial keyMaterial;

  /**
   * Private, so create() is the only way in and the size check always holds.
   */
  private AesCmacKey(AesCmacParameters parameters, KeyMaterial keyMaterial) {
    this.parameters = parameters;
    this.keyMaterial = keyMaterial;
  }

  /** Creates a new AesCmacKey with the given parameters and key bytes. */
  public static AesCmacKey create(AesCmacParameters parameters, KeyMaterial keyBytes)
      throws GeneralSecurityException {
    // Rejects material whose length differs from the parameters. For example, 32 bytes with
    // 16-byte parameters throws.
    if (parameters.getKeySizeBytes() != keyBytes.size()) {
      throw new GeneralSecurityException("Key size mismatch");
    }
    return new AesCmacKey(parameters, keyBytes);
  }

  /** Returns always null because this key does not have ID requirements. */
  @Override
  public Integer getIdRequirement() {
    return null;
  }

  public KeyMaterial getKeyMaterial() {
    return keyMaterial;
  }

  @Override
  public AesCmacParameters getParameters() {
    return parameters;
  }
}
