/*
 * Loads a card's limit settings from ICardService, sorts them by order and gives them to the view,
 * and switches single limits on or off. Each subscription is registered through addDestroyableAlt.
 * A successful toggle reloads the whole list. A failed toggle sends LimitEventFirst to the view
 * for the item at that position and then shows the error.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits

import app.card2.CardSettingLimit
import app.card2.IsActiveLimitRequest
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError

@InjectViewState
class SetMireLixPresenter(
    private val cardId: String,
    private val cardService: ICardService
) : BaseMvpPresenter<SetMireLixView>() {

    /**
     * Cleared when each response arrives, so it holds only the latest response. The view receives
     * a copy of this list.
     */
    private val limits: MutableList<CardSettingLimit> = mutableListOf()

    fun setLimitActive(item: CardSettingLimit, isActive: Boolean, itemPosition: Int) {
        val request = IsActiveLimitRequest(cardId, item.limitId, isActive)
        addDestroyableAlt(
            cardService.setLimitIsActive(request)
                .applyCompletableSchedulers()
                .subscribe(
                    {
                        // The whole list is reloaded rather than one item being patched, so the
                        // screen shows what the service returns after the change.
                        loadLimits()
                    },
                    { throwable ->
                        val errorMessage = ApiError.create(throwable).userFriendlyMessage
                        // itemPosition is the adapter index passed in by the fragment's click
                        // callback.
                        viewState.updateLimitItem(LimitEvent.LimitEventFirst, itemPosition)
                        viewState.showError(errorMessage!!)
                    }
                )
        )
    }

    fun openLimitDetails(itemLimit: CardSettingLimit) {
        viewState.showLimitEditor(itemLimit)
    }

    fun loadLimits() {
        addDestroyableAlt(
            cardService.getListLimits(cardId)
                .applyObservableSchedulers()
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .subscribe(
                    { customLimits ->
                        limits.clear()
                        limits.addAll(customLimits.items)
                        // sortBy is stable: orders 3, 1, 2 become 1, 2, 3, and limits with equal
                        // order keep the order the service sent.
                        limits.sortBy { it.order }
                        // A copy is passed so the view never holds the list this presenter clears
                        // and refills.
                        viewState.showLimits(limits.toMutableList())
                    },
                    { throwable ->
                        val userFriendlyMessage = ApiError.create(throwable).userFriendlyMessage
                        viewState.showError(userFriendlyMessage!!)
                        // A failed load shows the error and then leaves the screen, because the
                        // view calls popBackStack.
                        viewState.goBack()
                    }
                )
        )
    }
}
