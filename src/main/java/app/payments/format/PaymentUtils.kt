/*
 * Helpers for payment screens that need no state of their own. They map recognized transactions
 * and payment details into NewTransactionUiModel and supply the VAT option lists whose serverValue
 * strings PaymentPurposeFormatter switches on. They also format money, commission, dates and
 * overdraft through Android string resources, and resolve payment categories and types.
 * resolvePaymentType depends on hasAnyPayerData, and resolveCategory delegates its last step to
 * toPaymentCategory. The two lazy screen-mode lists are built once and only read.
 */
package app.payments.format

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.account.NdsSelectableItem
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.formatting.DateUtils
import app.payment.ObdatorData
import app.sytalio.PaymentDocument
import app.payments2.TransactionType
import app.payments2.TransferKind
import bank.recognition.RecognizedTransaction
import documents.status.DocumentStatus
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.Money
import welrera.ru.utils.MoneyFormatter
import participants.navigation.Colors
import participants.navigation.SharedBankStrings
import payment.tax.PaymentDetails
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object PaymentUtils {

    /**
     * Screen modes that count as creating a payment rather than editing one.
     */
    val newPaymentTypes: List<PaymentScreenMode> by lazy {
        listOf(
            PaymentScreenMode.NEW_PAYMENT,
            PaymentScreenMode.REPEAT_PAYMENT
        )
    }

    val editPaymentTypes: List<PaymentScreenMode> by lazy {
        listOf(
            PaymentScreenMode.EDIT_PAYMENT,
            PaymentScreenMode.DRAFT_PAYMENT
        )
    }

    /**
     * Obdator string fields that are null become empty strings, while obdatorId and
     * obdatorShortName stay as they are.
     */
    fun RecognizedTransaction.toTransactionModel(): NewTransactionUiModel {
        // A null amount becomes 0.0. The money is always tagged "RUR", while the currency field
        // takes the recognized currency as it is.
        val money = Money(amount ?: 0.0, "RUR")
        val currencyCode = currency
        val purpose = paymentPurpose

        // The type comes from paymentType and transferKind together, through
        // TransactionType.resolve.
        val transactionType = TransactionType.resolve(
            paymentType,
            transferKind
        )

        val ndsType = nds

        val obdatorName = this.obdatorName.orEmpty()
        val obdatorShortName = this.obdatorShortName
        val obdatorInn = this.obdatorInn.orEmpty()
        val obdatorKpp = this.obdatorKpp.orEmpty()
        val obdatorBankAccount = obdatorBankAccountNumber.orEmpty()
        val obdatorBankName = this.obdatorBankName.orEmpty()
        val obdatorBankBic = this.obdatorBankBic.orEmpty()

        val obdatorData = ObdatorData(
            obdatorId = this.obdatorId,
            obdatorKpp = obdatorKpp,
            obdatorName = obdatorName,
            obdatorInn = obdatorInn,
            obdatorBankAccountNumber = obdatorBankAccount,
            obdatorBankName = obdatorBankName,
            obdatorBankBic = obdatorBankBic,
            obdatorShortName = obdatorShortName
        )

        return NewTransactionUiModel(
            amount = money,
            currency = currencyCode,
            paymentPurpose = purpose,
            obdatorData = obdatorData,
            paymentType = transactionType,
            nds = ndsType
        )
    }


    /**
     * Only the pair of InSigning status with signed set to true changes the result, and it becomes
     * Signed. Any other status comes back untouched whatever the flag.
     */
    @JvmStatic
    fun resolveStatus(status: String, signed: Boolean) =
        if (status == DocumentStatus.InSigning.value && signed) {
            DocumentStatus.Signed.value
        } else status

    /**
     * The result is Manually, then WithoutNds (preselected), Nds20, 5, 7, 10 and 0. Manually takes
     * the custom_value title that None carried in the default list.
     */
    fun getNdsOptionsWithoutNone(): List<NdsSelectableItem> =
        buildList {
            add(
                NdsSelectableItem(
                    id = 0.0,
                    serverValue = "Manually",
                    title = SharedBankStrings.custom_value
                )
            )
            addAll(getNdsOptions().filter { it.serverValue != "None" })
        }

    fun getNdsOptions(): List<NdsSelectableItem> {
        return getDefaultNdsOptions().map {
            // Only WithoutNds is marked selected; the other items are returned as created.
            if (it.serverValue == "WithoutNds") it.copy(isSelected = true) else it
        }
    }

    /**
     * The id holds the rate as a fraction, so 0.2 means 20%. The WithoutNds, Nds0 and None items
     * share 0.0, so id alone cannot tell them apart.
     */
    fun getDefaultNdsOptions() = listOf(
        NdsSelectableItem(
            id = 0.0,
            serverValue = "None",
            title = SharedBankStrings.custom_value
        ),
        NdsSelectableItem(
            0.0,
            "WithoutNds",
            SharedBankStrings.nds_exclude
        ),
        NdsSelectableItem(
            0.2,
            "Nds20InAmount",
            SharedBankStrings.nds_20_label
        ),
        NdsSelectableItem(
            0.05,
            "Nds5InAmount",
            SharedBankStrings.nds_5_label
        ),
        NdsSelectableItem(
            0.07,
            "Nds7InAmount",
            SharedBankStrings.nds_7_label
        ),
        NdsSelectableItem(
            0.1,
            "Nds10InAmount",
            SharedBankStrings.nds_10_label
        ),
        NdsSelectableItem(
            0.0,
            "Nds0InAmount",
            SharedBankStrings.nds_0_label
        )
    )


    /**
     * The amount is always formatted as RUR, then placed into the ruble_sign format string.
     */
    fun formatAmount(context: Context, amount: Double?) =
        context.getString(
            SharedBankStrings.ruble_sign,
            MoneyFormatter.formatAmountWithCurrency(amount, "RUR")
        )

    /**
     * With the default false the free amount is shown; true shows balance. Either way the
     * account's own currency is used.
     */
    fun BankAccount.formatBalance(isReservedForPaymentsDeducted: Boolean = false) =
        MoneyFormatter.formatAmountWithCurrency(
            if (isReservedForPaymentsDeducted) this.balance else this.freeAmount,
            this.currency
        )

    /**
     * The amount shown under an account in a selector: its free amount with the currency.
     */
    fun BankAccount.formatSubSumText(): String = formatBalance()

    fun buildBankAccountSpan(context: Context, bankAccount: String?): SpannableString {
        val label = context.getString(SharedBankStrings.bank_account) + ":"
        val result = SpannableString("$label $bankAccount")
        val color = MenuUtils.resolveThemeColor(context, Colors.labelColor)
        // The span covers only the label and its colon, not the space or the account.
        // SPAN_INCLUSIVE_INCLUSIVE extends the color to text later inserted at either edge of that
        // range.
        result.setSpan(ForegroundColorSpan(color), 0, label.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return result
    }

    fun formatCommission(
        context: Context,
        commission: Double?,
        isC2cPayment: Boolean = false
    ): String {
        return when {
            // Null and 0.0 are treated alike. Peer-to-peer payments show the free text, while
            // other payments show that commission is included.
            commission == null || commission == 0.0 -> if (isC2cPayment) {
                context.getString(SharedBankStrings.free)
            } else {
                context.getString(SharedBankStrings.commission_included)
            }

            else -> context.getString(
                SharedBankStrings.commission_format,
                MoneyFormatter.formatAmountWithCurrency(commission, "RUR")
            )
        }
    }

    fun formatDate(date: Date?): String {
        // A new SimpleDateFormat is made on each call because the class keeps mutable state and is
        // not thread-safe.
        val instance: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return DateUtils.format(date, instance)
    }

    fun formatCount(count: Int, hasNextPage: Boolean): String {
        // A count of 20 with a further page gives "20+"; without one it gives "20".
        return if (hasNextPage) "$count+" else count.toString()
    }

    fun Double?.formatTaxAmount(context: Context, takeTax: Boolean? = null): String {
        return when {
            // An explicit false wins even when an amount is present. A null flag or true falls
            // through to the amount checks.
            takeTax == false -> context.getString(SharedBankStrings.no_nds)
            this == null -> context.getString(SharedBankStrings.no_nds)
            else -> MoneyFormatter.formatWithCurrencySymbol(
                this,
                "RUR",
                true
            )
        }
    }

    fun formatPaymentPurposeTitle(context: Context, paymentPurpose: String?) =
        context.getString(SharedBankStrings.nds_status_format, paymentPurpose)

    /**
     * A null limit counts as 0.0. Limits below 0.01 give an empty string, so 0.005 shows nothing,
     * while 5000 shows the formatted limit followed by " Овердрафт".
     */
    fun BankAccount.formatOverdraft(): String =
        if ((this.overdraftLimit ?: 0.0) >= 0.01) {
            MoneyFormatter.formatWithCurrencySymbol(
                overdraftLimit,
                currency,
                true
            ) + " Овердрафт"
        } else {
            ""
        }

    /**
     * The properties above already compile to JVM getters getNewPaymentTypes and
     * getEditPaymentTypes. Renaming these functions avoids a clash of signatures.
     */
    @JvmName("newPaymentTypesList") fun getNewPaymentTypes(): List<PaymentScreenMode> =
        newPaymentTypes

    @JvmName("editPaymentTypesList") fun getEditPaymentTypes(): List<PaymentScreenMode> =
        editPaymentTypes

    /**
     * Null and any type not listed here fall back to ObdatorPayment.
     */
    fun toPaymentCategory(transactionPaymentType: TransactionType?): PaymentCategory = transactionPaymentType?.let {
        when (it) {
            TransactionType.PaymentToObdator -> {
                PaymentCategory.ObdatorPayment
            }

            TransactionType.CommunalPayment -> {
                PaymentCategory.CommunalPayment
            }

            TransactionType.PaymentCustoms -> {
                PaymentCategory.CustomPayment
            }

            TransactionType.PaymentTaxesOrBudget -> {
                PaymentCategory.TaxPayment
            }

            else -> {
                PaymentCategory.ObdatorPayment
            }
        }
    } ?: PaymentCategory.ObdatorPayment

    /**
     * For each field, the new model is checked first, then oldTransaction, then
     * oldListTransaction, and the first non-null value is used.
     */
    fun resolveCategory(
        transaction: NewTransactionUiModel? = null,
        oldTransaction: ShortTransactionInfo? = null,
        oldListTransaction: PaymentDocument? = null
    ): PaymentCategory {
        val transferKind =
            transaction?.transferKind ?: oldTransaction?.transferKind ?: oldListTransaction?.attachments
        val paymentType = transaction?.paymentType ?: oldTransaction?.paymentType
        ?: oldListTransaction?.amountValue

        // SBP transfers are checked first and become TelephonePayment whatever their payment type.
        if (transferKind == TransferKind.SbpB2C || transferKind == TransferKind.SbpC2C) {
            return PaymentCategory.TelephonePayment
        }

        // The card number is read only from the new model, so the older sources can never produce
        // CardPayment.
        val cardPan = transaction?.cardPan

        if (paymentType == TransactionType.PaymentToObdator && !cardPan.isNullOrEmpty()) {
            return PaymentCategory.CardPayment
        }

        return toPaymentCategory(paymentType)
    }

    /**
     * The payment counts as a tax payment only when some payer field is filled and the payer INN
     * differs from the client's. Payer data with matching INNs, or no payer data, gives
     * PaymentToObdator.
     */
    fun resolvePaymentType(
        paymentInfo: PaymentDetails,
        isInnPayerAndClientMatches: Boolean
    ): TransactionType {
        val needTaxType = hasAnyPayerData(paymentInfo) && !isInnPayerAndClientMatches
        return if (needTaxType) TransactionType.PaymentTaxesOrBudget else TransactionType.PaymentToObdator
    }

    /**
     * A null date counts as expired. A date equal to the current time is not yet expired, because
     * only "after" fails.
     */
    fun isNotExpired(expiryDate: Date?): Boolean {
        if (expiryDate == null) return false

        val now = Calendar.getInstance().time
        return !now.after(expiryDate)
    }

    /**
     * The check covers ten fields, and it is enough that one of them contains a non-whitespace
     * character. A field holding only spaces counts as empty.
     */
    fun hasAnyPayerData(paymentInfo: PaymentDetails): Boolean {
        val fields = listOf(
            paymentInfo.cbc, paymentInfo.payerInn, paymentInfo.drawerStatus, paymentInfo.oktmo,
            paymentInfo.paytReason, paymentInfo.taxPeriod, paymentInfo.documentNo, paymentInfo.documentDate,
            paymentInfo.docIdx, paymentInfo.uin
        )
        return fields.any { !it.isNullOrBlank() }
    }

    fun NewTransactionUiModel.isPostponedOrInSigning(): Boolean {
        // The check is true only for these two statuses.
        return listOf(DocumentStatus.Postponed, DocumentStatus.InSigning).contains(status)
    }

    fun PaymentDetails.toTransactionFromInfo(isInnPayerAndClientMatches: Boolean): NewTransactionUiModel {
        // A missing sum becomes zero, and the currency is always RUR.
        val money = Money((sum ?: BigDecimal.ZERO).toDouble(), "RUR")
        val currencyCode = "RUR"
        val purpose = this.purpose

        val transactionType = resolvePaymentType(this, isInnPayerAndClientMatches)

        // docIdx is used first, then uin, and "0" when both are null.
        val documentNumber = this.docIdx
            ?: this.uin
            ?: "0"

        // A null kpp or payee INN becomes empty, while the other fields pass through unchanged.
        // The short name is derived from the full name.
        val obdatorData = ObdatorData(
            obdatorKpp = this.kpp.orEmpty(),
            obdatorName = this.name,
            obdatorInn = this.payeeInn.orEmpty(),
            obdatorBankAccountNumber = this.personalAccount,
            obdatorBankName = this.bankName,
            obdatorBankBic = this.bic,
            obdatorShortName = CompanyNameNormalizer.normalizeCompanyName(this.name),
        )

        return NewTransactionUiModel(
            paymentPurpose = purpose,
            currency = currencyCode,

            paymentType = transactionType,
            docNumber = documentNumber,
            obdatorData = obdatorData,
            amount = money,
            payerInn = payerInn,
        )
    }

}
