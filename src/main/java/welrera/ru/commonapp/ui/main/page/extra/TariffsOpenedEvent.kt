/*
 * Analytics event descriptor built from two fixed strings through BaseDescriptor.
 */
package welrera.ru.commonapp.ui.main.page.extra

import app.analytics6.BaseDescriptor

object TariffsOpenedEvent : BaseDescriptor("Tariffs", "Opened Layer")
