package app.comet

/**
 * Comet message "CancelCardCreateRequest". Its arrival makes bank account lists reload. It carries no "Data" the app reads.
 */
class EmptyPayloadI : BasePayload() {
    companion object
}
