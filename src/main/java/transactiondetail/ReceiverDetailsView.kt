/*
 * Fills the receiver details rows of a transaction from a CounterpartyViewModel. initialize binds
 * seven rows through the shared bindRow helper, each with a title resource and a value. Nearly
 * every value comes from selectField, which tests the operation-type flags in a fixed order and
 * returns the candidate for the first match, or null when nothing matches. Small when-helpers pick
 * the title for each row, and a Billed status changes the name title and the account, phone and
 * tax values.
 */
package transactiondetail

import android.content.Context
import databinding.CounterpartyDetailsBinding
import documents.status.DocumentStatus
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.bindRow
import welrera.ru.commonapp.ui.transactionDetail.view.general.CounterpartyViewModel
import app.payments.format.PaymentUtils
import app.resources.ResourceIds2

/**
 * DetailsViewFactory builds it for every counterparty that is not an SBP C2G transfer. The fio,
 * phone, SBP id and account views are cached as fields at construction, while the name, bank and
 * INN views are read from the binding inside their bind methods.
 */
class ReceiverDetailsView(
    private val binding: CounterpartyDetailsBinding,
    private val counterparty: CounterpartyViewModel,
    private val context: Context,
    private val tvNameResId: Int
) : DetailsBlock {

    private val layoutFio = binding.receiverFioLayout
    private val tvFioName = binding.receiverFioTitle
    private val tvFio = binding.receiverFioTV

    private val layoutPhone = binding.receiverPhoneLayout
    private val tvNamePhone = binding.receiverPhoneTitle
    private val tvPhone = binding.receiverPhoneTV

    private val layoutSbp = binding.sbpOperationLayout
    private val tvNameSbp = binding.sbpOperationTitle
    private val tvSbp = binding.sbpOperationTV

    private val layoutAccount = binding.accountOfTransferLayout
    private val tvValueAccount = binding.accountOfTransferTV
    private val tvNameAccount = binding.accountOfTransferTitle

    /**
     * Rows are bound in this fixed order, and each bind method hands bindRow only its own layout,
     * title and text views. Calling initialize again rebinds all seven rows from the same
     * counterparty.
     */
    override fun initialize() {
        bindNameRow(counterparty, tvNameResId)
        bindPhoneRow(counterparty)
        bindFioRow(counterparty)
        bindAccountRow(counterparty)
        bindBankRow(counterparty)
        bindInnRow(counterparty)
        bindSbpRow(counterparty)
    }

    /**
     * Shows the SBP operation id. C2C and C2b disputes reuse the plain C2C and C2b ids, C2G always
     * yields null, and the four nested-data types read the id from their own data object, giving
     * null when that object is absent. Example: an SBP B2b transfer shows sbpOperationIdB2b under
     * sbpOperationTitleB2b.
     */
    private fun bindSbpRow(counterparty: CounterpartyViewModel) {
        val titleRes = getSbpTitleResId(counterparty)
        val sbpRcvData = counterparty.sbpB2CCBRcvData
        val sbpC2BRcvData = counterparty.sbpC2BCBRfndRcvData
        val sbpSndData = counterparty.sbpB2CCBSndData
        val sbpC2BSndData = counterparty.sbpC2BCBRfnData
        bindRow(
            layout = layoutSbp,
            title = tvNameSbp,
            text = tvSbp,
            titleResId = titleRes,
            value = selectField(
                counterparty,
                fieldB2C = counterparty.sbpOperationIdB2C,
                fieldC2C = counterparty.sbpOperationIdC2C,
                fieldC2b = counterparty.sbpOperationIdC2b,
                fieldC2BRecieved = counterparty.c2BRcvOperId,
                fieldSbpB2CCBRcv = sbpRcvData?.getSbpB2CCBRcvOperId(),
                fieldSbpC2BCBRfndRcv = sbpC2BRcvData?.sbpSbpC2BCBRfndRcvOperId,
                fieldSbpB2CCBSnd = sbpSndData?.getSbpB2CCBSndOperId(),
                fieldSbpC2BCBRfn = sbpC2BSndData?.sbpC2BCBRfndOperId,
                fieldB2B = counterparty.sbpOperationIdB2b,
                fieldC2g = null,
                fieldSbpC2CDisputSnd = counterparty.sbpOperationIdC2C,
                fieldSbpC2CDisputRcv = counterparty.sbpOperationIdC2C,
                fieldSbpC2BDisputSnd = counterparty.sbpOperationIdC2b,
                fieldSbpC2BDisputRcv = counterparty.sbpOperationIdC2b
            ),
            context
        )
    }

    /**
     * Refund and received C2B share the C2b title and B2b has its own. Every other type, disputes
     * included, uses the generic operation id title.
     */
    private fun getSbpTitleResId(counterparty: CounterpartyViewModel): Int {
        return when {
            counterparty.isSbpC2BRefund || counterparty.isSbpC2BReceived -> ResourceIds2.sbpOperationTitleC2b
            counterparty.isSbpB2bTransfer -> ResourceIds2.sbpOperationTitleB2b
            else -> ResourceIds2.sbpOperationIdTitle
        }
    }

    /**
     * Only B2b transfers get a value here: the formatted invoice account number when status is
     * Billed, otherwise an empty string rather than null. Every other type yields null.
     */
    private fun bindAccountRow(counterparty: CounterpartyViewModel) {
        bindRow(
            layout = layoutAccount,
            title = tvNameAccount,
            text = tvValueAccount,
            titleResId = ResourceIds2.transferAccountTitle,
            value = selectField(
                counterparty,
                fieldB2C = null,
                fieldC2C = null,
                fieldC2b = null,
                fieldC2BRecieved = null,
                fieldSbpB2CCBRcv = null,
                fieldSbpC2BCBRfndRcv = null,
                fieldSbpB2CCBSnd = null,
                fieldSbpC2BCBRfn = null,
                fieldB2B = if (counterparty.status == DocumentStatus.Billed)
                    counterparty.formattedAccountNumberForB2bInvoice
                else
                    "",
                fieldC2g = null,
                fieldSbpC2CDisputSnd = null,
                fieldSbpC2CDisputRcv = null,
                fieldSbpC2BDisputSnd = null,
                fieldSbpC2BDisputRcv = null
            ),
            context
        )
    }

    /**
     * The INN row carries a value only for B2b transfers, read from counterparty.inn, and all
     * other types give null. Its views are fetched from the binding on each call.
     */
    private fun bindInnRow(counterparty: CounterpartyViewModel) {
        val layoutInn = binding.innLayout
        val tvNameInn = binding.innTitle
        val tvBalanceInn = binding.innTV
        bindRow(
            layout = layoutInn,
            title = tvNameInn,
            text = tvBalanceInn,
            titleResId = ResourceIds2.innTitle,
            value = selectField(
                counterparty,
                fieldB2C = null,
                fieldC2C = null,
                fieldC2b = null,
                fieldC2BRecieved = null,
                fieldSbpB2CCBRcv = null,
                fieldSbpC2BCBRfndRcv = null,
                fieldSbpB2CCBSnd = null,
                fieldSbpC2BCBRfn = null,
                fieldB2B = counterparty.inn,
                fieldC2g = null,
                fieldSbpC2CDisputSnd = null,
                fieldSbpC2CDisputRcv = null,
                fieldSbpC2BDisputSnd = null,
                fieldSbpC2BDisputRcv = null
            ),
            context
        )
    }

    /**
     * Bank name by operation type. Disputes reuse the C2C or C2b bank name and C2G gives null. The
     * nested-data types read their bank name through safe calls, so a missing data object gives
     * null. The title comes from getBankNameResId.
     */
    private fun bindBankRow(counterparty: CounterpartyViewModel) {
        val layoutBank = binding.bankNameLayout
        val tvNameBank = binding.bankNameTitle
        val tvBalanceBank = binding.bankNameTV

        val titleRes = getBankNameResId(counterparty)
        val sbpC2BReceivedData = counterparty.sbpB2CCBRcvData
        val sbpC2BRecieved = counterparty.sbpC2BCBRfndRcvData
        val sbpSndData = counterparty.sbpB2CCBSndData
        val sbpC2BSndData = counterparty.sbpC2BCBRfnData
        bindRow(
            layout = layoutBank,
            title = tvNameBank,
            text = tvBalanceBank,
            titleResId = titleRes,
            value = selectField(
                counterparty,
                fieldB2C = counterparty.sbpBankNameB2C,
                fieldC2C = counterparty.sbpBankNameC2C,
                fieldC2b = counterparty.sbpBankNameC2b,
                fieldC2BRecieved = counterparty.c2BRcvBankName,
                fieldSbpB2CCBRcv = sbpC2BReceivedData?.getSbpB2CCBRcvBankName(),
                fieldSbpC2BCBRfndRcv = sbpC2BRecieved?.sbpSbpC2BCBRfndRcvBankName,
                fieldSbpB2CCBSnd = sbpSndData?.getSbpB2CCBSndBankName(),
                fieldSbpC2BCBRfn = sbpC2BSndData?.sbpC2BCBRfndBankName,
                fieldB2B = counterparty.sbpBankNameB2b,
                fieldC2g = null,
                fieldSbpC2CDisputSnd = counterparty.sbpBankNameC2C,
                fieldSbpC2CDisputRcv = counterparty.sbpBankNameC2C,
                fieldSbpC2BDisputSnd = counterparty.sbpBankNameC2b,
                fieldSbpC2BDisputRcv = counterparty.sbpBankNameC2b
            ),
            context
        )
    }

    /**
     * B2b transfers and outgoing disputes get the send-side title, incoming disputes the
     * receive-side one, and everything else the plain bank title. Example: isSbpC2BDisputRcv true
     * with no B2b or send flag set gives bankTitleReceive.
     */
    private fun getBankNameResId(counterparty: CounterpartyViewModel): Int {
        return when {
            counterparty.isSbpB2bTransfer || counterparty.isSbpC2CDisputSnd || counterparty.isSbpC2BDisputSnd -> ResourceIds2.bankTitleSend
            counterparty.isSbpC2CDisputRcv || counterparty.isSbpC2BDisputRcv -> ResourceIds2.bankTitleReceive
            else -> ResourceIds2.bankTitle
        }
    }

    /**
     * For C2C transfers isDebet flips the value: a debet shows the sender name, otherwise the
     * receiver FIO. For B2b this row carries the tax amount text instead of a name. Outgoing C2C
     * disputes show the receiver FIO and incoming ones the sender name, while C2b, C2B, C2G and
     * the nested-data types get null.
     */
    private fun bindFioRow(counterparty: CounterpartyViewModel) {
        val titleRes = getFioTitleResId(counterparty)
        bindRow(
            layout = layoutFio,
            title = tvFioName,
            text = tvFio,
            titleResId = titleRes,
            value = selectField(
                counterparty,
                fieldB2C = counterparty.receiverFioB2C,
                fieldC2C = if (counterparty.isDebet) counterparty.senderNameC2C else counterparty.receiverFioC2C,
                fieldC2b = null,
                fieldC2BRecieved = null,
                fieldSbpB2CCBRcv = null,
                fieldSbpC2BCBRfndRcv = null,
                fieldSbpB2CCBSnd = null,
                fieldSbpC2BCBRfn = null,
                fieldB2B = getTaxAmountText(counterparty),
                fieldC2g = null,
                fieldSbpC2CDisputSnd = counterparty.receiverFioC2C,
                fieldSbpC2CDisputRcv = counterparty.senderNameC2C,
                fieldSbpC2BDisputSnd = null,
                fieldSbpC2BDisputRcv = null
            ),
            context
        )
    }

    /**
     * Phone row with the same isDebet switch for C2C transfers. For B2b it shows the brand name,
     * or an empty string when status is Billed. Among the nested-data types only sbpB2CCBRcvData
     * supplies a phone, and the others give null, as do C2b, C2B, C2G and C2b disputes.
     */
    private fun bindPhoneRow(counterparty: CounterpartyViewModel) {
        val titleRes = getPhoneTitleResId(counterparty)
        val sbpRcvData = counterparty.sbpB2CCBRcvData

        bindRow(
            layout = layoutPhone,
            title = tvNamePhone,
            text = tvPhone,
            titleResId = titleRes,
            value = selectField(
                counterparty,
                fieldB2C = counterparty.receiverPhoneB2C,
                fieldC2C = if (counterparty.isDebet) counterparty.senderPhoneC2C else counterparty.receiverPhoneC2C,
                fieldC2b = null,
                fieldC2BRecieved = null,
                fieldSbpB2CCBRcv = sbpRcvData?.getSbpB2CCBRcvSbpPhone(),
                fieldSbpC2BCBRfndRcv = null,
                fieldSbpB2CCBSnd = null,
                fieldSbpC2BCBRfn = null,
                fieldB2B = if (counterparty.status == DocumentStatus.Billed) "" else counterparty.sbpBrandNameB2b,
                fieldC2g = null,
                fieldSbpC2CDisputSnd = counterparty.receiverPhoneC2C,
                fieldSbpC2CDisputRcv = counterparty.senderPhoneC2C,
                fieldSbpC2BDisputSnd = null,
                fieldSbpC2BDisputRcv = null
            ),
            context
        )
    }

    /**
     * The name row. C2C transfers and C2C disputes get null here, C2b disputes reuse
     * sbpLegalNameC2b in both directions, and the C2G slot carries the unique operation id rather
     * than a name.
     */
    private fun bindNameRow(counterparty: CounterpartyViewModel, tvNameResId: Int) {
        val layoutName = binding.nameLayout
        val tvNameName = binding.nameTitle
        val tvNameBalance = binding.nameTV

        // Billed status overrides the caller's title, so a Billed B2b invoice shows
        // sbpLegalNameB2b under receiverTitle. Any other status uses tvNameResId from the factory.
        val titleResId = if (counterparty.status == DocumentStatus.Billed)
            ResourceIds2.receiverTitle else
            tvNameResId
        val sbpRcvData = counterparty.sbpB2CCBRcvData
        val sbpC2BRecieved = counterparty.sbpC2BCBRfndRcvData
        val sbpSndData = counterparty.sbpB2CCBSndData
        val sbpC2BSndData = counterparty.sbpC2BCBRfnData
        bindRow(
            layout = layoutName,
            title = tvNameName,
            text = tvNameBalance,
            titleResId = titleResId,
            value = selectField(
                counterparty,
                fieldB2C = counterparty.name,
                fieldC2C = null,
                fieldC2b = counterparty.sbpLegalNameC2b,
                fieldC2BRecieved = counterparty.c2BRcvSbpName,
                fieldSbpB2CCBRcv = sbpRcvData?.getSbpB2CCBRcvSbpName(),
                fieldSbpC2BCBRfndRcv = sbpC2BRecieved?.sbpSbpC2BCBRfndRcvSbpName,
                fieldSbpB2CCBSnd = sbpSndData?.getSbpB2CCBSndSbpName(),
                fieldSbpC2BCBRfn = sbpC2BSndData?.sbpC2BCBRfndSbpName,
                fieldB2B = counterparty.sbpLegalNameB2b,
                fieldC2g = counterparty.sbpC2GTransactionData?.uniqueOperationId,
                fieldSbpC2CDisputSnd = null,
                fieldSbpC2CDisputRcv = null,
                fieldSbpC2BDisputSnd = counterparty.sbpLegalNameC2b,
                fieldSbpC2BDisputRcv = counterparty.sbpLegalNameC2b
            ),
            context
        )
    }

    /**
     * Checked in the order B2b, outgoing C2C dispute, incoming C2C dispute. An outgoing C2C
     * dispute reuses receiverTitle, matching the receiver FIO that bindFioRow shows for it.
     */
    private fun getFioTitleResId(counterparty: CounterpartyViewModel): Int {
        return when{
            counterparty.isSbpB2bTransfer -> ResourceIds2.fioTitleB2b
            counterparty.isSbpC2CDisputSnd -> ResourceIds2.receiverTitle
            counterparty.isSbpC2CDisputRcv -> ResourceIds2.fioTitleReceive
            else -> ResourceIds2.fioTitle
        }
    }

    /**
     * Same order as getFioTitleResId (B2b, outgoing C2C dispute, incoming C2C dispute), then the
     * plain phone title.
     */
    private fun getPhoneTitleResId(counterparty: CounterpartyViewModel): Int {
        return when{
            counterparty.isSbpB2bTransfer -> ResourceIds2.phoneTitleB2b
            counterparty.isSbpC2CDisputSnd-> ResourceIds2.phoneTitleSend
            counterparty.isSbpC2CDisputRcv-> ResourceIds2.phoneTitleReceive
            else -> ResourceIds2.phoneTitle
        }
    }

    /**
     * Billed gives an empty string; otherwise PaymentUtils formats the B2b total tax amount with
     * this view's context. It runs on every bindFioRow call whatever the operation type, because
     * Kotlin evaluates all selectField arguments before the choice is made.
     */
    private fun getTaxAmountText(counterparty: CounterpartyViewModel): String {
        return if (counterparty.status == DocumentStatus.Billed) {
            ""
        } else {
            PaymentUtils.formatAmount(
                context,
                counterparty.sbpTotalTaxAmountB2b
            )
        }
    }

    /**
     * Выбирает значение строки в зависимости от типа операции.
     */
    private fun selectField(
        counterparty: CounterpartyViewModel,
        fieldB2C: String?,
        fieldC2C: String?,
        fieldC2b: String?,
        fieldC2BRecieved: String?,
        fieldSbpB2CCBRcv: String?,
        fieldSbpC2BCBRfndRcv: String?,
        fieldSbpB2CCBSnd: String?,
        fieldSbpC2BCBRfn: String?,
        fieldB2B: String?,
        fieldC2g: String?,
        fieldSbpC2CDisputSnd: String?,
        fieldSbpC2CDisputRcv: String?,
        fieldSbpC2BDisputSnd: String?,
        fieldSbpC2BDisputRcv: String?
    ): String? {
        // The first matching flag wins. The six direct transfer flags are checked first, then the
        // four nested-data checks, then the four dispute flags, and no match returns null.
        // Example: isSbpC2BRefund true while the B2C, C2C and C2b transfer flags are false returns
        // fieldC2BRecieved. A counterparty with two flags set gets the value for the earlier one.
        return when {
            counterparty.isSbpB2cTransfer -> fieldB2C
            counterparty.isSbpC2CTransfer -> fieldC2C
            counterparty.isSbpC2bTransfer -> fieldC2b
            counterparty.isSbpC2BReceived || counterparty.isSbpC2BRefund -> fieldC2BRecieved
            counterparty.isSbpB2bTransfer -> fieldB2B
            counterparty.isSbpC2gTransfer -> fieldC2g
            // These four flags live in optional nested data objects. The has* helpers treat a
            // missing object as false, so the next check runs.
            hasSbpB2CCBRcv(counterparty) -> fieldSbpB2CCBRcv
            hasSbpC2bcbRfndRcv(counterparty) -> fieldSbpC2BCBRfndRcv
            hasSbpB2CCBSnd(counterparty) -> fieldSbpB2CCBSnd
            hasSbpC2bcbRfnd(counterparty) -> fieldSbpC2BCBRfn
            counterparty.isSbpC2CDisputSnd -> fieldSbpC2CDisputSnd
            counterparty.isSbpC2CDisputRcv -> fieldSbpC2CDisputRcv
            counterparty.isSbpC2BDisputSnd -> fieldSbpC2BDisputSnd
            counterparty.isSbpC2BDisputRcv -> fieldSbpC2BDisputRcv
            else -> null
        }
    }

    /**
     * This helper and the next three map null nested data to false, so an absent object never
     * selects its case.
     */
    private fun hasSbpC2bcbRfndRcv(counterparty: CounterpartyViewModel): Boolean =
        counterparty.sbpC2BCBRfndRcvData?.isSbpC2BCBRfndRcv ?: false

    private fun hasSbpC2bcbRfnd(counterparty: CounterpartyViewModel): Boolean =
        counterparty.sbpC2BCBRfnData?.isSbpC2BCBRfnd ?: false

    private fun hasSbpB2CCBSnd(counterparty: CounterpartyViewModel): Boolean =
        counterparty.sbpB2CCBSndData?.isSbpB2CCBSnd() ?: false

    private fun hasSbpB2CCBRcv(counterparty: CounterpartyViewModel): Boolean =
        counterparty.sbpB2CCBRcvData?.isSbpB2CCBRcv() ?: false
}
