package welrera.ru.commonapp.ui.wizard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The wizard panel of a form screen: holds the step picker and the current step's view, stacked
 * top to bottom. Screens bind WizardPickerBinding onto it and show or hide it as a whole.
 */
class WizardContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
