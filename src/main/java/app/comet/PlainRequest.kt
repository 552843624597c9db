/*
 * Payload class with no properties of its own beyond BasePayload.
 */
package app.comet

class PlainRequest : BasePayload() {
    companion object
}
