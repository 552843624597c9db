package app.comet

/**
 * Comet message "whitebizindex". Its arrival ends the wait for the index in BelriTraInfoService. It carries no "Data" the app reads.
 */
class JsonPayload2 : BasePayload() {
    companion object
}
