package welrera.ru.commonapp.ui.wizard.employee

import android.view.ViewGroup
import moxy.MvpDelegate
import welrera.ru.commonapp.ui.card.createcard.CardType

/**
 * The employee step of the card request wizard. It puts an EmployeeView into the given container
 * and passes the user picked there to userCallback. Only one view is shown at a time.
 */
class EmployeeWizardSection(
    private val userCallback: UserCallback,
    private val cardType: CardType,
    private val parentDelegate: MvpDelegate<*>
) {
    private var employeeView: EmployeeView? = null

    /**
     * Does nothing while a view added earlier is still shown.
     */
    fun addEmployeeView(container: ViewGroup, data: String) {
        if (employeeView != null) return
        val view = EmployeeView(
            container.context,
            data,
            null,
            cardType,
            { user -> userCallback.accept(user) },
            parentDelegate
        )
        container.addView(view)
        employeeView = view
    }

    /**
     * Returns true when a shown view was removed, false when there was none.
     */
    fun removeEmployeeView(container: ViewGroup): Boolean {
        val view = employeeView ?: return false
        container.removeView(view)
        employeeView = null
        return true
    }
}
