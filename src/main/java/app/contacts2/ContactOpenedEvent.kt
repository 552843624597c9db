/*
 * Fixed analytics descriptor with prefix Contacts and name Opened Contact.
 */
package app.contacts2

import app.analytics6.BaseDescriptor

object ContactOpenedEvent : BaseDescriptor(
	prefix = "Contacts",
	name = "Opened Contact"
)
