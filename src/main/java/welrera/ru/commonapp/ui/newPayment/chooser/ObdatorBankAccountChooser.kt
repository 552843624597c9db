/*
 * Lets the user pick one bank account from a company's requisites or type an account number
 * instead. bundleFor packs the requisites and a starting text into the fragment arguments.
 * createPresenter reads the requisites back and passes them to the presenter factory.
 * onViewCreated sets up the numeric search field, which returns its raw text on Done or Enter.
 * onStart asks the presenter to load the account rows.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import app.resources.AppResources
import company.CompanyRequisites

class ObdatorBankAccountChooser : FragmentChooser() {
    companion object Args {
        private const val OBDATOR_BANK_PARAM = "OBDATOR_BANK_PARAM"
        private const val INITIAL_VALUE_PARAM = "INITIAL_VALUE_PARAM"
        /**
         * Either value may be null; createPresenter reads the requisites back with
         * getSerializable, so they are stored as a Serializable.
         */
        fun bundleFor(obdatorBank: CompanyRequisites?, initialValue: String?) = bundleOf(
            OBDATOR_BANK_PARAM to obdatorBank,
            INITIAL_VALUE_PARAM to initialValue
        )
    }

    override fun createPresenter(): ChooserPresenter {
        val presenterFactory = obdatorBankAccountChooserPresenterFactory
        val obdatorBank = arguments?.let {
            // API 33 and later use the typed getSerializable; older levels use the untyped call
            // with a safe cast, so a missing value, a value of the wrong type or absent arguments
            // all give null, and the presenter then shows an empty list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(OBDATOR_BANK_PARAM, CompanyRequisites::class.java)
            else {
                @Suppress("DEPRECATION")
                it.getSerializable(OBDATOR_BANK_PARAM) as? CompanyRequisites
            }
        }
        return presenterFactory.create(obdatorBank)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        openSearch()
        setDefaultText(getString(AppResources.bankAccountChooserDefaultText))
        binding.defaultText.setText(getString(AppResources.bankAccountChooserLabel))
        binding.searchEditText.apply {
            // The filters are set before setText, so an initial value longer than 20 characters is
            // cut to its first 20.
            filters = arrayOf(InputFilter.LengthFilter(20))
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(arguments?.getString(INITIAL_VALUE_PARAM).orEmpty())
            setOnEditorActionListener { v, actionId, event ->
                // IME "Done" or a hardware Enter key press
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)){
                    // Returns the typed text itself rather than a chosen account; returning true
                    // consumes the key or IME action.
                    returnMessage(this.text.toString())
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Loading here rather than once at creation rebuilds the list each time the fragment
        // starts.
        presenter.loadItems()
    }
}
