/*
 * Gson model of one named debug choice. toString returns only the name, so anything rendering it
 * that way shows the label, not the id.
 */
package app.debug

import com.google.gson.annotations.SerializedName

data class DebugChoiceDto(
    @SerializedName("name")
    var name: String,

    @SerializedName("id")
    var id: String
) {
    override fun toString(): String = name
}
