package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits

import java.io.Serializable
import welrera.ru.repository.bankaccounts.datamodel.BankCard

/**
 * The defaults let a caller pass only cardId, as SetMireLixFragment does.
 */
data class CardsParams(
    val cardId: String = "",
    val bankAccountId: String? = null,
    val cardsInfo: List<BankCard>? = emptyList()
) : Serializable
