/*
 * Analytics descriptor for a chosen statement action; each read of params builds a new map holding
 * the given type under Action Type.
 */
package statement.events

import app.analytics6.Descriptor

class ChooseActionEvent(
    private val type: String,
) : Descriptor {

    companion object {}
    override val params: HashMap<String, Any?>
        get() = hashMapOf(
            "Action Type" to type
        )

    override val name: String
        get() = "Chose Action"

    override val prefix: String
        get() = "Statement"
}
