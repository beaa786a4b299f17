/*
 * Exposes strings produced by the native "tokenkey" library (a config JSON, a keyword and a token)
 * through static companion functions, with fallback values when the library or a native call
 * fails. The companion's init block loads the library once and records the outcome in
 * isLibraryLoaded, which every accessor checks before calling native code. Native methods are
 * instance members, so accessors first obtain the shared instance through getOrCreateInstance. The
 * MessageDigestSpi overrides hold no state and produce an empty digest.
 */
package com.google.firebase

import android.content.Context
import androidx.annotation.Keep
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.security.MessageDigestSpi
import com.getkeepsafe.relinker.ReLinker
import time.TimeSource

class  SecurityToken private constructor() : MessageDigestSpi(){
    override fun engineUpdate(input: Byte) {
    }


    override fun engineUpdate(bytes: ByteArray, offset: Int, length: Int) {
    }



    @Keep
    fun getContext(): Context {
        return MainApp.instance.applicationContext
    }

    @Keep
    fun getGKey(): String {
        return getContext().getString(R.string.gkey)
    }

    @Keep
    fun getServerSecondsTime(): Long {
        // Integer division truncates, so 1_234_567 ms becomes 1234 s.
        return getServerTimeMillis() / 1000
    }

    fun getServerTimeMillis(): Long {
        return TimeSource.getInstance(this.getContext()).currentTimeMillis()
    }

    /**
     * The digest ignores all input and is always zero bytes long.
     */
    override fun engineDigest(): ByteArray {
        return ByteArray(0)
    }

    override fun engineReset() {
    }

    /**
     * These native methods resolve only when the library loaded; calling them otherwise throws
     * UnsatisfiedLinkError.
     */
    external fun getCConfig(): String;
    external fun getCKeyword(): String;
    external fun getCToken(): String;

    companion object {
        private var instance: SecurityToken? = null
        /**
         * Starts true and only the init block's failure paths clear it.
         */
        private var isLibraryLoaded = true

        init {
            val tag = "SecurityToken"

            try {
                System.loadLibrary("tokenkey")
            } catch (e: UnsatisfiedLinkError) {
                AppLogger.logDebugWithTag(
                    tag,
                    "Error load library C++ by System.loadLibrary"
                )

                // Second attempt after System.loadLibrary could not link the library; only if this
                // also fails is the library marked unavailable.
                try {
                    ReLinker.loadLibrary(
                        MainApp.instance.applicationContext,
                        "tokenkey"
                    )
                } catch (ex: UnsatisfiedLinkError) {
                    isLibraryLoaded = false
                    AppLogger.logDebugWithTag(
                        tag,
                        "Error load library C++ by ReLinker.loadLibrary"
                    )
                } catch (ex: Exception) {
                    isLibraryLoaded = false
                    AppLogger.logDebugWithTag(
                        tag,
                        "Error load library C++ by ReLinker.loadLibrary"
                    )
                }
            } catch (e: Exception) {
                // This path skips ReLinker, since it catches exceptions other than a link error.
                isLibraryLoaded = false

                AppLogger.logDebugWithTag(
                    tag,
                    "Error load library C++ by System.loadLibrary"
                )
            }
        }

        fun getConfigJson(): String {
            // The same minimal JSON, with an empty commonInfo object, is returned for an unloaded
            // library, a failed native call, or a null or blank result.
            if (!isLibraryLoaded) return "" +
                    "{" +
                    "\"commonInfo\":{}" +
                    "}"
            val tag = "SecurityToken"
            // runCatching captures any native exception so the fallback below can be used instead
            // of propagating it.
            val result: Result<String?> = runCatching {
                val gInsance = getOrCreateInstance()
                gInsance?.getCConfig()
            }



            if (result.isFailure) {
                AppLogger.logDebugWithTag(
                    tag,
                    "Error load library C++ by System.loadLibrary"
                )
            }

            val config = result.getOrNull()

            return if (config.isNullOrBlank()) {
                "" +
                        "{" +
                        "\"commonInfo\":{}" +
                        "}"
            } else {
                config
            }
        }
        fun getOrCreateInstance(): SecurityToken? {
            if (instance == null) {
                instance = createInstance()
            }
            return instance
        }

        fun getKeyword(): String? {
            return try {
                // When the library is absent, a fixed placeholder is returned; any throwable from
                // the native call yields null.
                if (isLibraryLoaded) {
                     getOrCreateInstance()?.getCKeyword()
                } else {
                    "the_keyword"
                }
            } catch (e: Throwable) {
                null
            }
        }

        // The callers use the short names a(), c() and d() for getConfigJson(), getKeyword() and
        // getToken().
        fun a(): String = getConfigJson()
        fun c(): String? = getKeyword()
        fun d(): String = getToken()

        fun getToken(): String
        {
            // Passing a null stream skips the reading step and goes straight to the native token.
            return loadToken(null,true)
        }

        /**
         * Synchronized on the companion, so concurrent token loads run one at a time.
         */
        @Synchronized
        fun loadToken(stream: InputStream?, first: Boolean): String {

            stream?.let {

                val bufferedReader = BufferedReader(InputStreamReader(stream))
                try {
                    while (true) {
                        val readLine = bufferedReader.readLine() ?: break
                        ("\n    " + readLine + "\n    \n    ").trimIndent()
                    }
                    getOrCreateInstance()!!.getServerSecondsTime()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // The stream is closed whether or not reading succeeded, and a close failure
                    // is only printed.
                    try {
                        stream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // Stays empty if the library is unloaded or the native call fails to link.
            var t = ""
            if (isLibraryLoaded) {
                try {
                    t = getOrCreateInstance()!!.getCToken()
                } catch (err: UnsatisfiedLinkError) {
                }
                }

            return t
        }


        fun createInstance(): SecurityToken? {
            // Replaces any existing instance, so calling this directly discards the shared one.
            instance = SecurityToken()
            return instance
        }

    }
}
