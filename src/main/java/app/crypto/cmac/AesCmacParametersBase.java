package app.crypto.cmac;

import keys.CryptoParameters;

/** Base class for AesCmacParameters. */
public abstract class AesCmacParametersBase extends CryptoParameters {}
