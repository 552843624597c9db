/*
 * Analytics descriptor for cashback being opened, with every property a fixed value. Each read of
 * params builds a new map holding one "Open From" entry.
 */
package welrera.ru.commonapp.ui.main.page.extra

import app.analytics6.Descriptor

object CashbackOpenedEvent : Descriptor {
    override val name: String get() = "Opened"
    override val prefix: String get() = "Cashback"
    override val params: HashMap<String, Any> get() = hashMapOf("Open From" to "Settings")
}
