package app.comet

/**
 * Comet message "BankAccountChanged". Its arrival makes bank account lists reload. It carries no "Data" the app reads.
 */
class EmptyPayloadC : BasePayload() {
    companion object
}
