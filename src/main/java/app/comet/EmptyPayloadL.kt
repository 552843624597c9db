package app.comet

/**
 * Comet message "CardUnblockResult". Its arrival makes bank account lists reload. It carries no "Data" the app reads.
 */
class EmptyPayloadL : BasePayload() {
    companion object
}
