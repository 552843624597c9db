/*
 * Shows a deposit account's status, start and end dates, interest rate and contract code in a
 * shared text list layout. setAccount stores the account and refreshes the texts only for a
 * non-null value, so passing null leaves the previous texts on screen.
 */
package welrera.ru.commonapp.customView

import app.formatting.DateUtils
import app.ui.binding.TextListBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.text.SimpleDateFormat
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2

class DepositAccountView(
    context: Context,
    attrs : AttributeSet
) : LinearLayout(context, attrs) {

    private val binding = TextListBinding.inflate(LayoutInflater.from(context), this, true)
    private var account: BankAccount2? = null

    private fun updateViews() {
        // Dates print as a two-digit day, a two-digit month and a four-digit year, separated by
        // dots.
        val formatter = SimpleDateFormat("dd.MM.yyyy")

        binding.amountText.text = account?.accountStatus ?: ""
        // updateViews runs only from setAccount after its null check, so this assertion holds
        // there.
        val account = account!!

        val beginDate = DateUtils.parseDateWithoutTime(account.beginDate)
        // A parsed time of 0 is treated as no date: the text is not set and keeps its previous
        // value.
        if (beginDate.time != 0L) {
            binding.numberText.text = formatter.format(beginDate)
        }

        // A null end date, or one with time 0, likewise leaves that text untouched.
        account.endDate?.let { endDate ->
            if (endDate.time == 0L){
                return@let
            }

            binding.titleText.text = formatter.format(endDate)
        }

        binding.totalText.text = account.interestRate
        binding.dateText.text = account.contractCode
    }

    fun setAccount(value: BankAccount2?) {
        account = value
        if (value != null) {
            updateViews()
        }
    }
}
