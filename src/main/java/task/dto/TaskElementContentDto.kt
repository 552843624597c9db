/*
 * Holds the body of one task history element: text, payloads, controls, recommendations and
 * attachments.
 */
package task.dto

import com.google.gson.annotations.SerializedName

/**
 * messagePayloads and controls keep the JSON's list-of-lists nesting; messagePayloads and
 * attachments are non-null, while text, controls and recommendations are nullable.
 */
data class TaskElementContentDto(
        @SerializedName("TextMessage")
        var text: String?,
        @SerializedName("Payload")
        var messagePayloads: List<List<MessagePayloadDto>>,
        @SerializedName("Controls")
        var controls: List<List<MessageControlsDto>>?,
        @SerializedName("Recommendations")
        var recommendations: RecommendationControlDto?,
        @SerializedName("Attachements")
        var attachments: List<AttachedFileDto>
)
