/*
 * Sets up a chooser screen for typing a KBK code. It gets its presenter from the application
 * component, opens the search field right away and limits input to digits. Pressing Done or Enter
 * passes the typed text straight to returnMessage.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import welrera.ru.commonapp.app.WelreraApplication
import app.resources.ResourceIds2

class KbkChooser : FragmentChooser() {

    override fun createPresenter(): ChooserPresenter = WelreraApplication.getComponent().kbkChooserPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDefaultText(getString(ResourceIds2.kbk_chooser_text))
        openSearch()

        val editText = binding.searchEditText
        // The filter stops input at 20 characters, so a returned code is never longer than 20
        // digits.
        editText.filters = arrayOf(InputFilter.LengthFilter(20))
        editText.inputType = InputType.TYPE_CLASS_NUMBER

        // Done or Enter returns the typed code as the result
        editText.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            ) {
                // The raw text is returned even when it matches no loaded item, and it may be
                // empty.
                returnMessage(editText.text.toString())
                return@setOnEditorActionListener true
            } else false
        }

    }

}
