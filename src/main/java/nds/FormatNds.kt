package nds

import android.content.Context
import welrera.ru.b2b_payments.R
import welrera.ru.utils.MoneyFormatter

/**
 * NDS line of the payment result: "without NDS" when there is no tax, else the tax amount.
 */
fun formatNds(ndsAmount: Double?, context: Context, ndsType: String?): String =
    if (ndsAmount == null || ndsType == "WithoutNds") {
        context.getString(R.string.ndsWithoutText)
    } else {
        MoneyFormatter.formatAmountWithCurrency(ndsAmount, "RUR")
    }
