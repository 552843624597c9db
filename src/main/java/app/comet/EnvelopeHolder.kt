/*
 * Wraps an EventMessage in a BasePayload and keeps the message private.
 */
package app.comet

import bank.event.EventMessage

class EnvelopeHolder(private val envelop: EventMessage) : BasePayload()
