/*
 * Analytics descriptor for the unblock click, passing fixed category and action strings.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import app.analytics6.BaseDescriptor

class UnblockCardClickEvent : BaseDescriptor("Card Account", "Clicked To Unblock")
