/*
 * Payload class with no properties of its own beyond BasePayload.
 */
package app.comet

class EmptyRequest : BasePayload() {
    companion object
}
