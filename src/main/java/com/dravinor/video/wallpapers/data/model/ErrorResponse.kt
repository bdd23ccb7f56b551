/*
 * An exception that carries an error code, cause, message, online state and the request URL.
 */
package com.dravinor.video.wallpapers.data.model

data class ErrorResponse(
    val code: Int,
    override val cause: Throwable?,
    override val message: String?,
    val isOnline: Boolean = true,
    val url: String? = null,
    ) : Exception() {
        /**
         * Lists every constructor field in one line of text.
         */
        override fun toString() = "ErrorResponse(code=$code, cause=$cause, message=$message, isOnline=$isOnline, url=$url)"

    }
