/*
 * Wraps ICardService and BankAccountsApi for the card action presenter. Lock and unlock each
 * return a request code in a Single, and the matching confirm call takes that code back together
 * with the user's input.
 */
package welrera.ru.commonapp.ui.card.cardactions

import bankaccounts.BankAccountsApi
import app.card2.CardAction
import app.card2.CardLockDto
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.logic.AccountState

class CardActionModel @Inject constructor(
    private val bankAccountService: BankAccountsApi,
    private val iCardService: ICardService,
    private val accountContext: AccountState,
) {
    private var lastLockRequest: CardLockDto? = null

    /**
     * Returns the account state's sessionKey, which the presenter passes as the phone argument of
     * the signer sheet.
     */
    fun getPhone3(): String = accountContext.sessionKey

    fun lockCard(cardId: String, reason: String, otherReasonText: String?): Single<String> {
        val request = CardLockDto(cardId, reason, otherReasonText)
        lastLockRequest = request
        return iCardService.lockCard(request)
    }

    fun confirmLockCode(code: String, requestId: String): Completable {
        return iCardService.lockCardEnterCode(code, requestId)
    }

    fun unlockCard(cardId: String): Single<String> {
        return iCardService.unlockCard(CardAction(cardId))
    }

    fun confirmUnlockCode(code: String, requestId: String): Completable {
        return iCardService.unlockCardEnterCode(code, requestId)
    }

    /**
     * Deletes the card's account entry through BankAccountsApi; the presenter calls it only after
     * a confirm succeeds.
     */
    fun forgetCard(cardId: String) {
        bankAccountService.deleteBankAccount(cardId)
    }
}
