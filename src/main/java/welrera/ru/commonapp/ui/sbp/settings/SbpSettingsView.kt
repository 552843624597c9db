/*
 * Lists the commands the SBP settings presenter sends: loading, the settings screen, the linking
 * screen and a load error.
 */
package welrera.ru.commonapp.ui.sbp.settings

import welrera.ru.commonapp.ui.sbp.settings.linkingAccount.LinkingAccountParams
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SbpSettingsView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSettings(params: SbpSettingsParams)

    /**
     * With SkipStrategy, a call made while no view is attached is dropped, not queued.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showLoading(isShowing: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLinkingAccount(linkingParams: LinkingAccountParams)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoadError()
}
