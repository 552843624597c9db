package app.chat.model

/**
 * Recommended answers offered under a message.
 */
data class RecommendationControl(
    val controls: List<MessageControls> = emptyList()
) {
    fun deepCopy(): RecommendationControl = copy(controls = controls.map { it.copy() })
}
