/*
 * Wraps the native tokenkey library, which loads when the companion is first used, behind one
 * lazily built SecurityToken. getToken asks that instance for a token under the companion's lock
 * and returns an empty string if the call throws.
 */
package com.google.firebase

import android.content.Context
import androidx.annotation.Keep
import com.dravinor.video.wallpapers.App
import java.security.MessageDigestSpi
import app.config.AppConfig

class SecurityToken private constructor() : MessageDigestSpi() {

    @Keep
    fun getServerSecondsTime(): Long {
        // Seconds are truncated, so 10_500 ms with a 1_000 ms offset gives 11.
        return (System.currentTimeMillis() + AppConfig.serverTimeOffset) / 1000
    }

    @Keep
    fun getContext(): Context {
        return App.getInstance()
    }

    external fun getCToken(): String

    override fun engineUpdate(input: Byte) {}

    override fun engineUpdate(bytes: ByteArray, offset: Int, len: Int) {}

    /**
     * The digest methods do nothing, so any digest comes back empty.
     */
    override fun engineDigest(): ByteArray {
        return ByteArray(0)
    }

    override fun engineReset() {}

    companion object {

        private var instance: SecurityToken? = null

        init {
            System.loadLibrary("tokenkey")

            println("tokenkey loaded............")
        }

        val instanceGenerator: SecurityToken
            get() {
                if (instance == null) {
                    instance = SecurityToken()
                }

                return instance!!
            }

        fun getToken(context: Context): String {
            synchronized(this) {
                return try {
                    instanceGenerator.getCToken()
                } catch (e: Exception) {
                    ""
                }

            }
        }
    }
}
