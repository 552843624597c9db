package welrera.ru.commonapp.ui.wizard.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The input field of a wizard step. Steps read and write it as a plain EditText (text,
 * setSelection, text watchers, focus and keyboard helpers).
 */
class WizardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
