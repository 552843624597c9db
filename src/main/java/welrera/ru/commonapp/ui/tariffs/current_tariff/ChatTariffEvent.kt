/*
 * Analytics descriptor named Chat under the credit line prefix, sent by onInviteClick.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

import app.analytics6.BaseDescriptor

class ChatTariffEvent: BaseDescriptor(
    prefix = CreditLineConstants.NAME,
    name = "Chat"
)
