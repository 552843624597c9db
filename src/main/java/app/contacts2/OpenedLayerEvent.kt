/*
 * Analytics descriptor for the Friend layer being opened. Its params map holds one Open From
 * entry, taken from the OpenSource value and rebuilt on each read.
 */
package app.contacts2

import app.analytics6.Descriptor

class OpenedLayerEvent(private val from: OpenSource) : Descriptor {
	override val prefix = "Friend"
	override val name: String = "Opened Layer"

	override val params: HashMap<String, Any?>
		get() = hashMapOf(
			"Open From" to from.value
		)

	enum class OpenSource(val value: String) {
		SETTINGS("Settings"),
		CONTACTS("Contacts"),
		CONTACT_LAYER("Contact Layer"),
		PUSH("Push"),
		TAPE("Tape"),
		PLUS("Plus");
	}
}
