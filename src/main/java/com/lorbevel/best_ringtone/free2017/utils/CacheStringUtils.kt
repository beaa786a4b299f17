package com.lorbevel.best_ringtone.free2017.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the cached API responses (CacheModel) with a key made from the server's host, so a
 * cache entry reads back only for the host that stored it. AES over the SHA-256 of the key,
 * Base64 text. A failure gives null.
 */
object CacheStringUtils {
    fun encrypt(text: String, key: String): String? = runCatching {
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }.getOrNull()

    fun decrypt(text: String, key: String): String? = runCatching {
        String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8)
    }.getOrNull()

    private fun cipher(mode: Int, key: String): Cipher {
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")
        return Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, secret) }
    }
}
