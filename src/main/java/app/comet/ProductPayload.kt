package app.comet

/**
 * Comet message "CalcComissionResult". Only its type is registered. It carries no "Data" the app reads.
 */
class ProductPayload : BasePayload() {
    companion object
}
