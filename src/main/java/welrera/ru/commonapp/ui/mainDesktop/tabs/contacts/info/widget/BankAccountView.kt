/*
 * Shows a bank name, an account number and a BIC as three text lines, plus an icon, with each line
 * filled from a string resource template. Every setter stores its value, formats the line and
 * hides it when the value is null or empty, so unset fields take no space.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.BankAccountViewBinding
import resources.R

class BankAccountView constructor(
        context: Context,
        attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val binding = BankAccountViewBinding.inflate(LayoutInflater.from(context), this, true)


    fun setBankName(value: String?) {
        bankName = value

        binding.bankNameText.text = context.getString(R.string.contact_bank_account_title_bank, value)

        // GONE rather than INVISIBLE, so the remaining lines close up.
        if (value.isNullOrEmpty()) {
            binding.bankNameText.visibility = View.GONE
        } else {
            binding.bankNameText.visibility = View.VISIBLE
        }
    }

    private var bankName: String? = ""

    fun setAccountNumber(value: String?) {
        accountNumber = value

        binding.accountNumberText.text = context.getString(R.string.contact_bank_account_label_account_number, value)

        if (value.isNullOrEmpty()) {
            binding.accountNumberText.visibility = View.GONE
        } else {
            binding.accountNumberText.visibility = View.VISIBLE
        }
    }

    private var accountNumber: String? = ""

    /**
     * Defaults to true, so the icon shows until a caller turns it off; the setter applies the
     * visibility at once.
     */
    var iconVisible: Boolean = true
        set(value) {
            field = value

            if (value) {
                binding.icon.visibility = View.VISIBLE
            } else {
                binding.icon.visibility = View.GONE
            }
        }

    /**
     * Same pattern as the other setters, using the BIC template.
     */
    fun setBic(value: String?) {
        bic = value

        binding.bicText.text = context.getString(R.string.contact_bank_account_label_bik, value)

        if (value.isNullOrEmpty()) {
            binding.bicText.visibility = View.GONE
        } else {
            binding.bicText.visibility = View.VISIBLE
        }
    }

    private var bic: String? = ""

}
