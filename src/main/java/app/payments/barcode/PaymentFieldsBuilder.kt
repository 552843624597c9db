/*
 * Gathers key/value pairs from a barcode one at a time through setField, then produces
 * PaymentDetails with build. The four account and bank string fields start empty and every other
 * field starts null, so build can be called at any point. build does not reset state, so each
 * payload needs its own instance.
 */
package app.payments.barcode

import java.math.BigDecimal
import app.logging.info
import app.logging.warnThrowableMessage
import payment.tax.PaymentDetails

class PaymentFieldsBuilder {
    private var name: String = ""
    private var personalAcc: String = ""
    private var bankName: String = ""
    private var bic: String = ""
    private var correspAccount: String = ""
    private var sum: BigDecimal? = null
    private var purpose: String? = null
    private var payeeInn: String? = null
    private var payerInn: String? = null
    private var drawerStatus: String? = null
    private var kpp: String? = null
    private var cbc: String? = null
    private var oktmo: String? = null
    private var paymentReason: String? = null
    private var taxPeriod: String? = null
    private var docNumber: String? = null
    private var docDate: String? = null
    private var taxPaytKind: String? = null
    private var docIdx: String? = null
    private var uin: String? = null

    /**
     * Divides by 100 and rounds half-up to two places, e.g. "12345" gives 123.45; unparseable text
     * is logged and gives null, which replaces any sum already set.
     */
    private fun parseSum(sum: String) : BigDecimal? = try {
        BigDecimal.valueOf(sum.toDouble() / 100).setScale(2, BigDecimal.ROUND_HALF_UP)
    } catch (e: NumberFormatException) {
        warnThrowableMessage(e, "Игнорируем некорректную сумму")
        null
    }

    fun setField(key: String, value: String) {
        // A literal "null" value is skipped, so the field keeps its previous value.
        if (value == "null") return

        // Keys match case-insensitively, and a repeated key overwrites the earlier value. Both
        // "docidx" and "docldx" fill docIdx. Unknown keys are only logged.
        when (key.lowercase()) {
            "name" -> name = value
            "personalacc" -> personalAcc = value
            "bankname" -> bankName = value
            "bic" -> bic = value
            "correspaccount" -> correspAccount = value
            "sum" -> sum = parseSum(value)
            "purpose" -> purpose = value
            "payeeinn" -> payeeInn = value
            "payerinn" -> payerInn = value
            "drawerstatus" -> drawerStatus = value
            "kpp" -> kpp = value
            "cbc" -> cbc = value
            "oktmo" -> oktmo = value
            "paytreason" -> paymentReason = value
            "taxperiod" -> taxPeriod = value
            "docno" -> docNumber = value
            "docdate" -> docDate = value
            "taxpaytkind" -> taxPaytKind = value
            "docidx" -> docIdx = value
            "docldx" -> docIdx = value
            "uin" -> uin = value
            else -> info("Неподдерживаемое поле $key со значением $value")
        }
    }

    /**
     * Copies the current state as is; fields never set stay empty or null.
     */
    fun build() = PaymentDetails(
        name = name,
        personalAccount = personalAcc,
        bankName = bankName,
        bic = bic,
        correspAccount = correspAccount,
        sum = sum,
        purpose = purpose,
        payeeInn = payeeInn,
        payerInn = payerInn,
        drawerStatus = drawerStatus,
        kpp = kpp,
        cbc = cbc,
        oktmo = oktmo,
        paytReason = paymentReason,
        taxPeriod = taxPeriod,
        documentNo = docNumber,
        documentDate = docDate,
        taxPaytKind = taxPaytKind,
        docIdx = docIdx,
        uin = uin
    )
}
