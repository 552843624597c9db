/*
 * Fills a shared info-list layout with a credit line's terms, choosing one of two bindings by
 * credit type. showConditions is the only entry point. Both branches write the end date, the limit
 * in RUB and the rate, then differ in which extra views they show and which labels they set. Each
 * branch sets visibility explicitly, so rebinding the same view with another credit type resets
 * the button and the label layout.
 */
package welrera.ru.commonapp.ui.redesignrequisites.creditline.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.events.CreditAccount
import app.events.CreditType
import app.ui.binding.InfoListBinding
import app.formatting.DateUtils
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.MoneyFormatter

class CreditLineConditionsView(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {

    /**
     * Inflated into this LinearLayout at construction with attachToRoot true, so the children
     * exist before showConditions runs.
     */
    private val binding = InfoListBinding.inflate(LayoutInflater.from(context), this, true)

    fun showConditions(
        creditLine: CreditAccount,
        onLoadFileClick: View.OnClickListener,
        onOpenLandingClick: View.OnClickListener
    ) {
        // KZN lines get no file or landing actions, so both listeners are dropped for them.
        if (creditLine.creditType == CreditType.KZN) {
            bindKznConditions(creditLine)
        } else {
            bindStandardConditions(creditLine, onLoadFileClick, onOpenLandingClick)
        }
    }

    private fun bindStandardConditions(
        creditLine: CreditAccount,
        onLoadFileClick: View.OnClickListener,
        onOpenLandingClick: View.OnClickListener
    ) {
        val formattedContractEndData = DateUtils.formatDotDate(creditLine.contractEndDate)

        binding.infoValueThree.text = "до $formattedContractEndData"
        binding.infoValueTwo.text = MoneyFormatter.formatWithCurrencySymbol(creditLine.limit, "RUB", true)
        binding.infoValueFour.text = "${MoneyFormatter.formatAmount(creditLine.rate, true)}%"

        // Standard lines expose the statement label and the how-it-works button; bindKznConditions
        // hides both again.
        show(binding.howItWorksButton)
        show(binding.infoLabelLayout)

        binding.infoValueOne.text = "Заявление №${creditLine.docNumber}"
        binding.infoLabelThree.text = " от ${DateUtils.formatDotDate(creditLine.createdDate)}"

        binding.infoLabelLayout.setOnClickListener(onLoadFileClick)
        binding.howItWorksButton.setOnClickListener(onOpenLandingClick)
    }

    private fun bindKznConditions(creditLine: CreditAccount) {
        val formattedContractEndData = DateUtils.formatDotDate(creditLine.contractEndDate)

        binding.infoValueThree.text = "до $formattedContractEndData"
        binding.infoValueTwo.text = MoneyFormatter.formatWithCurrencySymbol(creditLine.limit, "RUB", true)
        binding.infoValueFour.text = "${MoneyFormatter.formatAmount(creditLine.rate, true)}%"

        hide(binding.howItWorksButton)
        hide(binding.infoLabelLayout)

        // The contract number is shown only when it is known
        val labelParts = if (creditLine.contractNumber.isNullOrEmpty()) {
            arrayOf("Договор")
        } else {
            arrayOf("Договор", "№ ${creditLine.contractNumber}")
        }

        // A null or empty contractNumber gives "Договор", and "123" gives "Договор № 123".
        // infoValueOne and infoLabelThree keep whatever text they already had.
        binding.infoLabelOne.text = labelParts.joinToString(" ")
    }
}
