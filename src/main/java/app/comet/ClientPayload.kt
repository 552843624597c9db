package app.comet

/**
 * Comet message "C2GChargesResultReceived". Only its type is registered. It carries no "Data" the app reads.
 */
class ClientPayload : BasePayload() {
    companion object
}
