/*
 * Wraps a message's recommendation controls decoded from JSON.
 */
package task.dto

import com.google.gson.annotations.SerializedName

/**
 * controls is nullable and a flat list, unlike the nested controls in TaskElementContentDto.
 */
data class RecommendationControlDto(@SerializedName("Controls")
                                    var controls: List<MessageControlsDto>?) {}
