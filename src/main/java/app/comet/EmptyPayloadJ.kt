package app.comet

/**
 * Comet message "CardBlockResult". Its arrival makes bank account lists reload. It carries no "Data" the app reads.
 */
class EmptyPayloadJ : BasePayload() {
    companion object
}
