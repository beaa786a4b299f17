package bytestring

import java.nio.charset.Charset

/** Constructs a new `String` by decoding the bytes using `charset`. */
fun ByteString.decodeString(charset: Charset): String = String(toByteArray(), charset)
