/*
 * Wizard step that shows a PhoneEditView while bound. When canAttach is called, it passes the
 * entered phone to PhoneDataSink, removes the view and then reports itself disabled.
 */
package app.phone2

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class PhoneFieldStep(
    private val phoneData: PhoneDataSink
) : WizardViewHandler {

    private var phoneView: PhoneEditView? = null

    override fun isEnabled(): Boolean = phoneView != null

    override fun bind(parentGroupView: ViewGroup, data: String?) {
        phoneView = PhoneEditView(parentGroupView.context, data ?: "").also {
            parentGroupView.addView(it)
        }
    }

    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        phoneView?.let { view ->
            phoneData.onPhoneChanged(view.getPhone())
            parentGroupView.removeView(view)
        }
        phoneView = null
        return true
    }
}
