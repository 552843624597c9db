/*
 * Callbacks the presenter uses to drive the card selection screen: list contents, empty states,
 * loading and errors.
 */
package welrera.ru.commonapp.ui.card.selectcard

import dto.CardDTO
import moxy.MvpView

interface SelectCardView : MvpView {

    fun setSelectCardAdapter(cardsList: List<CardDTO>)

    fun setEmptyListLayout(
            isEmpty: Boolean = false,
            isVirtualEmpty: Boolean = false,
            isPlasticEmpty: Boolean = false
    )

    fun setLoading(visible: Boolean)

    fun onDefaultErrorOrHideSelectCard(closeScreen: Boolean, message: String)

}
