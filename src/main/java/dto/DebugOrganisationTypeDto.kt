package dto

import com.google.gson.annotations.SerializedName

/** An organisation type the test account generator can create; shown by name, sent by code. */
data class DebugOrganisationTypeDto(
    @SerializedName("name")
    val name: String,

    @SerializedName("code")
    val code: String
) {
    override fun toString(): String = name
}
