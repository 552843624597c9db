/*
 * Describes one attachment to add, with an optional forwarding source.
 */
package task.dto

import com.google.gson.annotations.SerializedName

/**
 * fileId maps to key "Id" and the nullable forwardedFromDto to key "ForwardFrom".
 */
data class AttachmentToAddDto (
        @SerializedName("Id")
        val fileId: String,

        @SerializedName("ForwardFrom")
        val forwardedFromDto: AttachmentForwardedFromDto?
)
