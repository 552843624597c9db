/*
 * Adapts CardNumberView to the wizard: bind adds a fresh view to the parent, and canAttach hands
 * its number to the callback and removes it. The step counts as enabled only between those two
 * calls.
 */
package welrera.ru.commonapp.ui.wizard.cardnumber

import android.view.ViewGroup
import navigation.NavigationManager
import ui.wizard.WizardViewHandler

class CardNumberWizardStep(
    private val cardNumberData: CardNumberCallback,
    private val navigationManager: NavigationManager
) : WizardViewHandler {

    private var cardNumberView: CardNumberView? = null

    override fun isEnabled(): Boolean {
        return cardNumberView != null
    }

    /**
     * A null initial value becomes an empty field.
     */
    override fun bind(parentGroupView: ViewGroup, initialValue: String?) {
        val cardNumberView =
            CardNumberView(parentGroupView.context, initialValue ?: "", navigationManager)
        parentGroupView.addView(cardNumberView)
        this.cardNumberView = cardNumberView
    }

    /**
     * Always returns true, and after this call isEnabled is false until bind runs again.
     */
    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        cardNumberView?.let {
            cardNumberData.onCardNumberChanged(it.cardNumber)
            parentGroupView.removeView(it)
        }
        cardNumberView = null
        return true
    }
}
