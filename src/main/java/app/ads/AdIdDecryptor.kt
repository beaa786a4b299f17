/*
 * Turns a hex string back into text: the hex is parsed into bytes, an AES key is built by hashing
 * the string from SecurityToken.c() with SHA-256, and the bytes are decrypted with that key. Every
 * failure ends as an empty string, which callers take to mean "no value".
 */
package app.ads

import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.google.firebase.SecurityToken
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AdIdDecryptor {
    private fun deriveKey(password: String): SecretKey {
        val digest = MessageDigest.getInstance("SHA-256")
        // SHA-256 output is 32 bytes, so this is always a 256-bit AES key.
        val bytes = digest.digest(password.toByteArray(Charsets.UTF_8))
        return SecretKeySpec(bytes, "AES")
    }

    private fun hexToBytes(hexString: String): ByteArray {
        val bytes = ByteArray(hexString.length / 2)
        var i = 0
        while (i < hexString.length) {
            // Each pair of hex digits forms one byte, high digit first: "1f" gives (1 shl 4) + 15
            // = 31. An odd-length string throws on the last index, and decrypt catches that.
            bytes[i / 2] = ((Character.digit(hexString[i], 16) shl 4) + Character.digit(
                hexString[i + 1],
                16
            )).toByte()
            i += 2
        }
        return bytes
    }

    fun decrypt(hexString: String): String {
        try {
            val password = SecurityToken.c() ?: return ""
            val plainKey = deriveKey(password)
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.DECRYPT_MODE, plainKey)
            val plainBytes = cipher.doFinal(hexToBytes(hexString))
            return String(plainBytes)
        } catch (e: Exception) {
            AppLogger.logDebug("Error getAdUnitId: ${e.message}")
            return ""
        }
    }
}
