package customView

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import company.Bank
import welrera.ru.commonapp.R
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view.BankAccountChangeListener
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view.BundleResultListener
import welrera.ru.commonapp.ui.newPayment.chooser.BankChooser

/**
 * One bank account row of the contact editor: the bank (picked in the bank chooser), its code and
 * the account number typed by the user.
 *
 * A tap on the bank hands the chooser's arguments to pickerListener (isForeign picks the foreign
 * bank catalog); every change of the account number goes to changeListener and is checked by the
 * validator set with setValidator, whose message, if any, is shown under the field.
 */
class BankAccountView(
    context: Context?,
    attrs: AttributeSet?,
    private val isForeign: Boolean,
    private val pickerListener: BundleResultListener,
    private val changeListener: BankAccountChangeListener
) : LinearLayout(context, attrs) {

    /** The bank last bound; null until bind is called. */
    var data: Bank? = null
        private set

    private var validator: ((String) -> String?)? = null

    /** Set while bind writes the field, so that the bound value is not reported as an edit. */
    private var isBinding = false

    private val bankNameField: TextInputEditText
    private val bankCodeText: TextView
    private val accountNumberLayout: TextInputLayout
    private val accountNumberField: TextInputEditText

    init {
        orientation = VERTICAL
        val root = LayoutInflater.from(getContext()).inflate(R.layout.bank_account_edit_view, this, true)
        bankNameField = root.findViewById(R.id.bankNameField)
        bankCodeText = root.findViewById(R.id.bankCodeText)
        accountNumberLayout = root.findViewById(R.id.accountNumberLayout)
        accountNumberField = root.findViewById(R.id.accountNumberField)

        bankNameField.setOnClickListener { openBankChooser() }
        accountNumberField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString().orEmpty()
                data?.accountRS = text
                accountNumberLayout.error = validator?.invoke(text)
                if (!isBinding) {
                    changeListener.onBankAccountChanged(text)
                }
            }
        })
    }

    fun bind(bank: Bank) {
        data = bank
        bankNameField.setText(bank.name.orEmpty())
        val code = bank.code.orEmpty()
        bankCodeText.text = code
        bankCodeText.visibility = if (code.isEmpty()) View.GONE else View.VISIBLE
        // Rewriting the same number would move the cursor while the user types, so only a
        // different value is written.
        val accountNumber = bank.accountRS.orEmpty()
        if (accountNumberField.text?.toString() != accountNumber) {
            isBinding = true
            accountNumberField.setText(accountNumber)
            isBinding = false
        }
    }

    /**
     * validator returns the message to show for the typed account number, or null when it passes.
     */
    fun setValidator(validator: (String) -> String?) {
        this.validator = validator
    }

    private fun openBankChooser() {
        pickerListener.onResult(bundleOf(BankChooser.isForeignBankChooser to isForeign))
    }
}
