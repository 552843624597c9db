package app.events4

/**
 * taskId is mutable yet still takes part in equals and hashCode.
 */
data class Element(

    /// событие, элемент ленты
    val event: Event,

    var taskId: String?

) {

}
