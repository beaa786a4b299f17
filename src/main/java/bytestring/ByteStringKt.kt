package bytestring

/**
 * Returns a `ByteString` holding the specified bytes, or the empty `ByteString` when
 * there are none.
 */
fun of(vararg bytes: Byte): ByteString = when {
  // Empty input returns the shared ByteString.EMPTY instead of building a new instance.
  bytes.isEmpty() -> ByteString.EMPTY
  else -> ByteString.of(bytes)
}

/** Decodes the bytes of this `ByteString` as a UTF-8 `String`. */
fun ByteString.toBase64(): String {
 // Malformed UTF-8 is replaced with U+FFFD rather than throwing.
 return toByteArray().decodeToString()
}

/** `true` if this `ByteString` has no elements. */
fun ByteString.isEmpty(): Boolean = size == 0
