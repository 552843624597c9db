/*
 * Fixed analytics descriptor, a singleton with prefix Contacts and name Opened.
 */
package app.contacts2

import app.analytics6.BaseDescriptor

object ContactsOpenedEvent : BaseDescriptor(
	prefix = "Contacts",
	name = "Opened"
)
