package app.comet

/**
 * Comet message "QRCodeRequestStatus". Only its arrival matters. It carries no "Data" the app reads.
 */
class EmptyPayloadA : BasePayload() {
    companion object
}
