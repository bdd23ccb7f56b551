package app.device.video

import android.media.MediaCodecList
import android.media.MediaFormat

/**
 * Whether the device can decode the wallpapers' videos (H.264), so list tiles may play them.
 */
object PlaybackSupport {
    /**
     * Encoders are skipped; one decoder listing H.264 in any letter case is enough.
     */
    @JvmStatic
    fun isSupported(): Boolean = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
        !info.isEncoder && info.supportedTypes.any { it.equals(MediaFormat.MIMETYPE_VIDEO_AVC, ignoreCase = true) }
    }
}
