/*
 * Wraps the list of theme ids kept under the themeIds key, with equality and hashing delegated to
 * the list, so the order of ids matters.
 */
package task.dto2

import com.google.gson.annotations.SerializedName

class MassArchiveChatsDto(
    @SerializedName("themeIds")
    private val listThemeIds: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MassArchiveChatsDto) return false

        if (listThemeIds != other.listThemeIds) return false

        return true
    }

    override fun hashCode(): Int {
        return listThemeIds.hashCode()
    }

    override fun toString(): String {
        return "MassArchiveChatsDto(listThemeIds=$listThemeIds)"
    }
}
