/*
 * Holds an attached file's metadata, decoded by Gson.
 */
package task.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is declared non-null; the other fields may be absent.
 */
data class AttachedFileDto(
        @SerializedName("Id")
        var id: String,
        @SerializedName("Name")
        var name: String?,
        @SerializedName("Size")
        var size: Int?,
        @SerializedName("Duration")
        var duration: Int?
)
