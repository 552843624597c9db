package welrera.ru.commonapp.ui.wizard.employee

import app.card2.UserForCardRequestDto
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The employee picker of the card request wizard: the list of employees, the one chosen, and the
 * loading and add-button states. Every command is kept and replayed in order to a view that
 * attaches again.
 */
@StateStrategyType(AddToEndStrategy::class)
interface EmployeeWizardView : MvpView {

    fun showUsers(staff: List<EmployeeItem>)

    fun showUser(user: UserForCardRequestDto?)

    fun setLoading(value: Boolean)

    fun setAddButtonEnabled(value: Boolean)
}
