/*
 * A payment purpose tied to contract requisites. describe returns a fixed localized title, while
 * label fills a template with the contract number, date and amount, and picks the with-percentage
 * or without-percentage wording.
 */
package app.transfer.purpose

import android.content.Context
import app.resources.R
import welrera.ru.commonapp.ui.transfer.requisiteFragment.TransferRequisites

class RequisitesPurpose(val transferRequisites: TransferRequisites?) : Purpose() {
    /**
     * With null requisites the label is an empty string, not the title from describe.
     */
    override fun label(context: Context): String {
        return transferRequisites?.let { transferRequisites ->
            context.getString(
                R.string.func_reqf_purpose_template,
                context.getString(
                    if (transferRequisites.withPercentage)
                        R.string.func_reqf_purpose_template_with_percentage else R.string.func_reqf_purpose_template_without_percentage
                ),
                transferRequisites.contractNumber,
                transferRequisites.contractDate,
                transferRequisites.amount
            )
        }.orEmpty()
    }

    override fun describe(context: Context): String {
        return context.getString(R.string.requisites_from_func)
    }
}
