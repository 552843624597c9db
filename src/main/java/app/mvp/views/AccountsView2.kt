/*
 * Moxy view contract for an accounts screen. The class-level AddToEndSingleStrategy applies to
 * every method, so each call replaces its earlier copy in the view state and is replayed when a
 * view reattaches.
 */
package app.mvp.views

import dto.DebugOrganisationTypeDto
import dto.DebugTariffTypeDto
import app.profile.User
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AccountsView2: MvpView {

    fun showLoading()

    fun hideLoading()

    fun showAccount(user: User)

    fun showItems(items: List<DebugTariffTypeDto>)

    fun showError(error: Throwable)

    fun showList(list: List<DebugOrganisationTypeDto>)
}
