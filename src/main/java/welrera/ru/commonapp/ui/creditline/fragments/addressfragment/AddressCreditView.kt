/*
 * Lists the commands AddressCreditPresenter sends to the address form: one echo per field, a bulk
 * restore, an error and the final hand-off. Only showCreditRequest and showError are marked as
 * one-time commands.
 */
package welrera.ru.commonapp.ui.creditline.fragments.addressfragment

import app.events.CreditLineSettings
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressCreditView : MvpView {

    fun showHouse(house: String)

    fun showStreet(street: String)

    fun showPostCode(postCode: String)

    fun showFlat(flat: String)

    /**
     * Marked one-time so the hand-off runs once and is not replayed.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCreditRequest(creditRequest: CreditLineSettings)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(message: String)

    fun showAddress(postCode: String, city: String, street: String, house: String, flat: String, phone: String)

    fun showPhone(phone: String)

    fun showCity(city: String)
}
