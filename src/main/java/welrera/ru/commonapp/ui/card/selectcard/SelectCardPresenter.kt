/*
 * Loads the user's cards, splits them into virtual and plastic lists, and tells the view which
 * list or empty state to show. Both lists are cached, so showVirtualCards and showPlasticCards
 * reuse the last load without a new request. The fragment sets preferPlastic, virtualAllowed and
 * selectedSystem. Together these decide the tab shown after a load and whether an error closes the
 * screen.
 */
package welrera.ru.commonapp.ui.card.selectcard

import dto.CardDTO
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError

@InjectViewState
class SelectCardPresenter(
        private val cardService: ICardService
) : BaseMvpPresenter<SelectCardView>() {

    /**
     * The fragment sets this on pause and clears it after the reload it triggers.
     */
    var isPaused = false
    private var preferPlastic: Boolean = false
    private var virtualAllowed = false
    private val virtualCards = mutableListOf<CardDTO>()
    private val plasticCards = mutableListOf<CardDTO>()
    private var selectedSystem: CardSystem = CardSystem.DIGITAL

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCards()
    }


    /**
     * Both caches are cleared before each result. An empty response shows the overall empty state;
     * otherwise the cards are split and the current tab's list is shown. On error, the view gets a
     * user-friendly message and closes the screen when virtualAllowed is true.
     */
    fun loadCards() {
        val disposable = cardService.getListCards()
                .applySingleSchedulers()
                .doOnSubscribe { viewState.setLoading(true) }
                .doFinally { viewState.setLoading(false) }
                .subscribe({ cards ->
                    virtualCards.clear()
                    plasticCards.clear()
                    if (cards.isEmpty())
                        viewState.setEmptyListLayout(isEmpty = true)
                    else {
                        splitCards(cards)
                        showSelectedCards()
                    }
                }, {
                    val toViewError = ApiError.create(it).userFriendlyMessage
                    viewState.onDefaultErrorOrHideSelectCard(virtualAllowed, toViewError)
                })
        addDestroyableAlt(disposable)
    }

    /**
     * Partitions the cards by isVirtual and keeps the response order within each list.
     */
    private fun splitCards(cardList: List<CardDTO>) {
        cardList.forEach {
            if (it.isVirtual)
                virtualCards.add(it)
        }
        cardList.forEach {
            if (it.isVirtual.not())
                plasticCards.add(it)
        }
    }

    fun showVirtualCards() {
        if (virtualCards.isEmpty())
            viewState.setEmptyListLayout(isVirtualEmpty = true)
        else {
            viewState.setEmptyListLayout(false, false, false)
            viewState.setSelectCardAdapter(virtualCards)
        }
    }

    fun showPlasticCards() {
        if (plasticCards.isEmpty())
            viewState.setEmptyListLayout(isPlasticEmpty = true)
        else {
            viewState.setEmptyListLayout(false, false, false)
            viewState.setSelectCardAdapter(plasticCards)
        }
    }

    fun setVirtualAllowed(allow: Boolean) {
        virtualAllowed = allow
    }

    fun setSelectedSystem(selectCardSystem: CardSystem) {
        selectedSystem = selectCardSystem
    }

    fun setPreferPlastic(plasticPreferred: Boolean) {
        preferPlastic = plasticPreferred
    }

    /**
     * A plastic preference overrides the selected tab. So with preferPlastic true, a reload shows
     * plastic cards even while the digital tab is selected.
     */
    private fun showSelectedCards() {
        if (preferPlastic) showPlasticCards()
        else
            if (selectedSystem == CardSystem.PLASTIC) showPlasticCards() else showVirtualCards()
    }
}
