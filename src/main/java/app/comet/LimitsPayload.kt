package app.comet

/**
 * Comet message "SBPC2CReceiverBanks". A terminal SBP transfer state. It carries no "Data" the app reads.
 */
class LimitsPayload : BasePayload() {
    companion object
}
