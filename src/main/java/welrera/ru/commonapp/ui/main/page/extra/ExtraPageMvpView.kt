/*
 * Moxy view contract through which the presenter shows or hides each row of the extra page, sets
 * the tariff label and reports errors. AddToEndSingleStrategy keeps only the latest call of each
 * command and replays the kept calls when a view attaches again.
 */
package welrera.ru.commonapp.ui.main.page.extra

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ExtraPageMvpView : MvpView {

    fun setCompanyVisible(visible: Boolean)

    fun setTariffVisible(visible: Boolean)

    fun setTariffText(tarifBtnText: String)

    fun setExitLayoutVisible(visible: Boolean)

    fun setInviteContactsVisible(visible: Boolean)

    fun setCashbackVisible(visible: Boolean)

    fun setPaymentGuideVisible(visible: Boolean)

    fun setSupportVisible(visible: Boolean)

    fun setSbpSettingsVisible(visible: Boolean)

    /**
     * The shown implementation works out the footer from the rows' current visibility, so call
     * this after the row setters.
     */
    fun updateContainerVisibility()

    fun showError(reason: String, withAction: Boolean, withTitle: Boolean)
}
