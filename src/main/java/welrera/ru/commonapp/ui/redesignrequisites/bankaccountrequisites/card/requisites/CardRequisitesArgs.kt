/*
 * Serializable holder for a card's info, a behavior code and an optional phone-change result, so
 * it can be passed as serialized data.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites

import app.card2.CardInfo
import java.io.Serializable
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone.ChangePhoneResult

class CardRequisitesArgs(
    val cardInfoById: CardInfo?,
    val behavior: Int,
    private val changePhoneResult: ChangePhoneResult?
) : Serializable
