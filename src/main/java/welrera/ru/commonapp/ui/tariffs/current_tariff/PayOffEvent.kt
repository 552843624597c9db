/*
 * Analytics descriptor named Pay off under the credit line prefix, sent on a tariff info click.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

import app.analytics6.BaseDescriptor

class PayOffEvent: BaseDescriptor(
    prefix = CreditLineConstants.NAME,
    name = "Pay off"
)
