/*
 * Empty abstract base that places AES-CMAC keys under the CryptoKey hierarchy.
 */
package app.crypto.cmac;

import keys.CryptoKey;

public abstract class AesCmacKeyBase extends CryptoKey {}
