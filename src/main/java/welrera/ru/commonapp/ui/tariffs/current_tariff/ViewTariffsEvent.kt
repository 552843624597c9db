/*
 * Singleton analytics descriptor for View Tariffs, sent on a back click.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

import app.analytics6.BaseDescriptor

object ViewTariffsEvent: BaseDescriptor(
        prefix = "Tariffs",
        name = "View Tariffs"
)
