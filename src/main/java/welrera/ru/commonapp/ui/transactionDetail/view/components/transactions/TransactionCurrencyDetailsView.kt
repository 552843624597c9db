/*
 * Fills a table of currency transfer details: the amount row, the source and destination account
 * rows and, when a non-zero rate exists, a ruble block with the transit account and the exchange
 * rate. bind shows the view only for incoming currency transfers. It chooses model fields for each
 * row by whether a rate is present, and passes every row through setRow, which collapses rows with
 * empty titles. bindRubTotal runs last and reuses the source account and name computed in bind.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.transactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.payments2.TransactionType
import app.resources.ResourceIds2
import app.ui.binding.CurrencyDetailsBinding
import welrera.ru.commonapp.ui.transactionDetail.view.general.CurrencyDetailsViewModel
import welrera.ru.commonapp.ui.transactionDetail.view.general.formatAccountFromName
import welrera.ru.commonapp.ui.transactionDetail.view.general.formatAccountFromNameWithCurrency
import welrera.ru.commonapp.ui.transactionDetail.view.general.formatAccountToName
import welrera.ru.commonapp.ui.transactionDetail.view.general.formatAmount
import welrera.ru.commonapp.ui.transactionDetail.view.general.formatCurrencyLabel
import welrera.ru.commonapp.ui.transactionDetail.view.general.formatRublesAmount
import welrera.ru.commonapp.ui.transactionDetail.view.general.getAccountFromNumber
import welrera.ru.commonapp.ui.transactionDetail.view.general.getAccountToNumber
import welrera.ru.commonapp.ui.transactionDetail.view.general.getExchangeRate
import welrera.ru.commonapp.ui.transactionDetail.view.general.getTransferComment
import welrera.ru.commonapp.ui.transactionDetail.view.general.getTransferDate
import welrera.ru.commonapp.ui.transactionDetail.view.general.hasNonZeroRate
import welrera.ru.commonapp.ui.transactionDetail.view.general.hasRate
import welrera.ru.utils.MoneyFormatter
import visibility.toVisibility
import java.util.Locale

/**
 * Табличный блок деталей валютной транзакции.
 */
class TransactionCurrencyDetailsView(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = CurrencyDetailsBinding.inflate(LayoutInflater.from(this.context), this, true)

    /**
     * Перерисовывает блок деталей под переданную модель транзакции.
     */
    fun bind(viewModel: CurrencyDetailsViewModel) {
        // Only CurrencyTransferIncome makes the block visible; any other payment type hides it.
        visibility = (
            viewModel.paymentType == TransactionType.CurrencyTransferIncome
        ).toVisibility()
        // Hidden blocks return before any formatting or row binding.
        if (visibility == GONE) return

        // The Russian locale is passed to every account-name formatter below.
        val locale = Locale("ru")
        val hasExchangeRate = viewModel.hasRate()
        // The ruble block needs both checks. For example, a rate that is present but zero gives
        // hasExchangeRate true and hasTransitAccount false.
        val hasTransitAccount = viewModel.hasNonZeroRate() && hasExchangeRate

        // With a rate, the destination row uses the to-account; without one, it uses the
        // from-account. The source row mirrors this choice below.
        val destinationAccount = if (hasExchangeRate) {
            viewModel.getAccountToNumber()
        } else {
            viewModel.getAccountFromNumber()
        }
        val destinationAccountName = if (hasExchangeRate) {
            viewModel.formatAccountToName(locale)
        } else {
            viewModel.formatAccountFromName(locale)
        }
        // With a rate, the source row's title is the transfer comment and its description is the
        // from-account name with currency. Without a rate, both come from the to-account.
        val sourceAccount = if (hasExchangeRate) {
            viewModel.getTransferComment()
        } else {
            viewModel.getAccountToNumber()
        }
        val sourceAccountName = if (hasExchangeRate) {
            viewModel.formatAccountFromNameWithCurrency(locale)
        } else {
            viewModel.formatAccountToName(locale)
        }

        // The amount row has no description view, so the empty description is never written. The
        // row hides when the formatted amount is null or empty.
        setRow(
            binding.sumLayout,
            binding.sumTV,
            viewModel.formatAmount(hasExchangeRate),
            null,
            ""
        )
        setRow(
            binding.accountFromLayout,
            binding.accountFromTV,
            sourceAccount,
            binding.accountFromValue,
            sourceAccountName
        )
        setRow(
            binding.accountToLayout,
            binding.accountToTV,
            destinationAccount,
            binding.accountToValue,
            destinationAccountName
        )

        // When there is no transit account, the ruble rows and rate text are not filled by this
        // bind.
        if (hasTransitAccount) {
            bindRubTotal(context, viewModel, sourceAccount, sourceAccountName)
        }
    }

    /**
     * Заполняет нижний блок с рублёвой суммой и транзитным счётом.
     */
    private fun bindRubTotal(
        context: Context,
        viewModel: CurrencyDetailsViewModel,
        sourceAccount: String?,
        sourceAccountName: String?
    ) {
        val amountInRub = viewModel.formatRublesAmount()
        // In the ruble block, the destination row's title comes from getTransferDate.
        val destinationAccount = viewModel.getTransferDate()
        // The description of the ruble destination row is the currency label built for "RUB".
        val destinationAccountName = viewModel.formatCurrencyLabel(context, "RUB")
        setRow(
            binding.rubSumLayout,
            binding.rubSumTV,
            amountInRub.formatIfNumeric(),
            null,
            ""
        )
        setRow(
            binding.transitAccountFromLayout,
            binding.transitAccountFromTV,
            sourceAccount,
            binding.transitAccountFromValue,
            sourceAccountName
        )
        setRow(
            binding.rubAccountToLayout,
            binding.rubAccountToTV,
            destinationAccount,
            binding.rubAccountToValue,
            destinationAccountName
        )
        val exchangeRate = viewModel.getExchangeRate()
        // The rate line combines the model's currency code with the formatted rate through the
        // currencyRateFormat string resource.
        binding.rubTotalText.text = context.getString(
            ResourceIds2.currencyRateFormat,
            viewModel.currency,
            exchangeRate.formatNumber()
        )
    }

    /**
     * Заполняет одну строку таблицы и скрывает её, если значение отсутствует.
     */
    private fun setRow(
        rowLayout: LinearLayout,
        titleView: TextView,
        titleText: String?,
        descriptionView: TextView?,
        descriptionText: String?
    ) {
        titleView.text = titleText
        descriptionView?.text = descriptionText
        // A null or empty title hides the row even if descriptionText has content.
        rowLayout.visibility = titleText.isNullOrEmpty().not().toVisibility()
    }
}

/**
 * Strings that MoneyFormatter cannot format as numbers are returned unchanged.
 */
private fun String.formatIfNumeric(): String = MoneyFormatter.formatIfNumeric(this) ?: this

/**
 * A nullable rate is passed straight to MoneyFormatter, which decides how null is rendered.
 */
private fun Double?.formatNumber(): String = MoneyFormatter.formatNumber(this, false, true)
