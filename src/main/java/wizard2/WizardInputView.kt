/*
 * Linear layout that wraps an inflated edit text. On creation it fills the edit text with the
 * given text, focuses it and opens the keyboard. value reads the current text again on every
 * access.
 */
package wizard2

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WizardEditTextBinding
import welrera.ru.design.extensions.focusAndShowKeyboard

class WizardInputView(
  context: Context,
  data: String
) : LinearLayout(context) {

  /**
   * The two-argument inflate attaches the inflated layout to this view, so no explicit addView is
   * needed.
   */
  private val binding = WizardEditTextBinding
    .inflate(LayoutInflater.from(context), this)

  val value get() = binding.wizardEditText.text.toString()

  /**
   * Runs after binding is set, because property initializers and init blocks execute in
   * declaration order.
   */
  init {
    binding.wizardEditText.run {
      setText(data)
      focusAndShowKeyboard()
    }
  }

}
