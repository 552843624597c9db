/*
 * Base type for one wizard step: the pager adapter sets its view, and the wizard host calls its
 * lifecycle hooks and asks canProceed before moving forward.
 */
package welrera.ru.design.views.inputWizard

import android.view.View
import android.view.ViewGroup

abstract class InputWizardPage {
    /**
     * Set by the adapter before onBind.
     */
    lateinit var wizard: View

    /** The page's own view, under the name the pages read it by. */
    val view: View get() = wizard

    abstract fun createView(container: ViewGroup): View
    open fun onNext(inputWizardPage: InputWizardPage) {
    }

    open fun onBind(inputWizardPage: InputWizardPage) {
    }

    open fun onUnbind(inputWizardPage: InputWizardPage) {
    }

    open fun onFirstBind(inputWizardPage: InputWizardPage) {
    }

    open fun canProceed(inputWizardPage: InputWizardPage, controller: WizardController): Boolean {
        return true
    }
}
