package app.comet

/**
 * Comet message "SBPB2BStatusInfo". Only its type is registered. It carries no "Data" the app reads.
 */
class ScorePayload : BasePayload() {
    companion object
}
