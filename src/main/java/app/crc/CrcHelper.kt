package app.crc

import java.util.zip.CRC32

/** The device id sent to the servers: the CRC32 of a string (the device model), in decimal. */
object CrcHelper {
    fun getStringCRC32(text: String?): String {
        val crc = CRC32()
        crc.update((text ?: "").toByteArray(Charsets.UTF_8))
        return crc.value.toString()
    }
}
