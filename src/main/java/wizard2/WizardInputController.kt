/*
 * Manages one wizard text input inside a parent view. bind creates the input and adds it.
 * canAttach passes the input's current text to the consumer, removes the input and clears the
 * reference, and then always allows attaching. isEnabled is true only between these two calls.
 */
package wizard2

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class WizardInputController(
  private val keyWordData: ValueConsumer
) : WizardViewHandler {
  private var view: WizardInputView? = null

  override fun isEnabled() = view != null

  /**
   * Calling this again before canAttach adds a second input and keeps only the newest one in view.
   */
  override fun bind(parentGroupView: ViewGroup, data: String?) {
    val context = parentGroupView.context
    val newView = WizardInputView(context, data.orEmpty())
    parentGroupView.addView(newView)
    view = newView
  }

  override fun canAttach(parentGroupView: ViewGroup): Boolean {
    val wizardInputView = view
    wizardInputView?.run {
      keyWordData.accept(value)
      parentGroupView.removeView(wizardInputView)
    }
    view = null
    return true
  }
}
