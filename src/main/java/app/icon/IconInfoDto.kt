/*
 * Gson-mapped, Serializable record of an icon's title, description and description style, with
 * value equality over all three fields.
 */
package app.icon

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IconInfoDto : Serializable {

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("Description")
    var description: String? = null

    @SerializedName("DescriptionStyle")
    var style: String? = null

    /**
     * Exact, case-sensitive match, so a null style or "warning" gives false.
     */
    fun isWarning() = style == "Warning"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconInfoDto) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (style != other.style) return false

        return true
    }

    /**
     * Folds the three field hashes with multiplier 31, counting null as 0, so objects that are
     * equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IconInfoDto(title=$title, description=$description, style=$style)"
    }
}
