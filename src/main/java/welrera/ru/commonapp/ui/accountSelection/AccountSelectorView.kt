/*
 * Compound view that shows one account's amount, name and ending, along with a header text and a
 * check icon. Callers drive it through bindAccount, setTitle and setCheckVisible.
 */
package welrera.ru.commonapp.ui.accountSelection

import app.account.SelectableBankAccount
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import welrera.ru.commonapp.databinding.AccountSelectorViewBinding
import visibility.toVisibility

class AccountSelectorView constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Inflates into this layout itself, so the children of the XML root become this view's
     * children.
     */
    private val binding: AccountSelectorViewBinding =
        AccountSelectorViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindAccount(bankAccount: SelectableBankAccount) = with(binding) {
        amountView.text = bankAccount.amount
        titleView.text = bankAccount.accountName
        subtitleView.text = bankAccount.ending
    }

    fun setTitle(title: String) {
        // The title is written into dateView.
        binding.dateView.text = title
    }

    fun setCheckVisible(visible: Boolean) {
        binding.iconView.visibility = visible.toVisibility()
    }
}
