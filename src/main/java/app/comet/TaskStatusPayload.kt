package app.comet

/**
 * Comet message "AddTask". Chat controllers ignore it. It carries no "Data" the app reads.
 */
class TaskStatusPayload : BasePayload() {
    companion object
}
