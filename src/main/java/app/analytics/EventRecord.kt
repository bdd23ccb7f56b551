/*
 * Holds one analytics event that Gson serializes under fixed field names, and renders it as the
 * comma-separated tag string that the metric tracker receives. Only the five constructor fields
 * take part in equals and hashCode. So two records that differ only in time, value, sex or message
 * compare equal.
 */
package app.analytics

import app.config.FeedbackConfig
import com.google.gson.annotations.SerializedName

class EventRecord(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("id") val id: String,
    @field:SerializedName("code") val code: Int,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("contentType") var contentType: String,
) {
    @field:SerializedName("time")
    var time: Long = 0L

    @field:SerializedName("value")
    val value: Int = 1

    @field:SerializedName("sex")
    var sex: String = ""

    @field:SerializedName("message")
    var message: String = ""

    /**
     * An empty id selects the time/message form; any other id selects the wallpaper form. Country
     * always comes first and sex last. For example, id "42", code 7, type "down", contentType
     * "video" gives "country=…,wallid=42,hashcode=7,typeDown=down,contentType=video,sex=…".
     */
    override fun toString(): String = buildString {
        append("country=${FeedbackConfig.country}")
        if (id.isEmpty()) {
            append(",time=${time}")
            append(",message=")
            append(message)
        } else {
            append(",wallid=$id")
            append(",hashcode=$code")
            append(",typeDown=$type")
            append(",contentType=")
            append(contentType)
        }
        append(",sex=$sex")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRecord) return false
        return name == other.name &&
                id == other.id &&
                code == other.code &&
                type == other.type &&
                contentType == other.contentType
    }

    /**
     * Combines the same five fields that equals compares, with the usual 31 multiplier, so equal
     * records always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + code
        result = 31 * result + type.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }
}
