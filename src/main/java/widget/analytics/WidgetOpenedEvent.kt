/*
 * Describes the main-page analytics event for opening a widget; its only parameter is the enum
 * name of the widget type passed in.
 */
package widget.analytics

import app.analytics6.Descriptor

class WidgetOpenedEvent(private val widgetType: WidgetType): Descriptor {

    override val name: String
        get() = "Opened Widget"

    override val prefix: String
        get() = "Main Page"

    override val params: HashMap<String, Any>
        get() = hashMapOf(
            "Widget Type" to widgetType.name
        )

    companion object {}

    enum class WidgetType {
        Marketplace, WhiteBis, Other
    }
}
