/*
 * Fills the details section of an SBP C2G transfer from the counterparty's sbpC2GTransactionData.
 * initialize binds five fixed rows into the binding's universal slots, each with a fixed title:
 * unique operation id, UIN, receiver name, third-person details and SBP operation id. When that
 * data object is null, four rows get a null value and the third-person row gets an empty string.
 */
package transactiondetail

import android.content.Context
import app.payment.SbpC2gTransferInfo as C2gTransactionsData
import databinding.CounterpartyDetailsBinding
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.bindRow
import welrera.ru.commonapp.ui.transactionDetail.view.general.CounterpartyViewModel
import app.resources.ResourceIds2

/**
 * DetailsViewFactory creates it only for counterparties with isSbpC2gTransfer set. Unlike
 * ReceiverDetailsView, it takes no name title id.
 */
class UniversalDetailsView(
    private val binding: CounterpartyDetailsBinding,
    private val counterparty: CounterpartyViewModel,
    private val context: Context
) : DetailsBlock {

    /**
     * Slot N of the binding is bound by bindFieldN, with no choice by operation type.
     */
    override fun initialize() {

        bindField1(counterparty)
        bindField2(counterparty)
        bindField3(counterparty)
        bindField4(counterparty)
        bindField5(counterparty)
    }

    private fun bindField1(counterparty: CounterpartyViewModel) {
        val layoutSbpId = binding.universalField1
        val tvNameSbpId = binding.universalTitle1
        val tvBalanceSbpId = binding.universalText1

        bindRow(
            layout = layoutSbpId,
            title = tvNameSbpId,
            text = tvBalanceSbpId,
            titleResId = ResourceIds2.uniqueOperationIdTitle,
            value = counterparty.sbpC2GTransactionData?.uniqueOperationId,
            context
        )
    }

    private fun bindField2(counterparty: CounterpartyViewModel) {
        val layoutSbpId = binding.universalField2
        val tvNameSbpId = binding.universalTitle2
        val tvBalanceSbpId = binding.universalText2

        bindRow(
            layout = layoutSbpId,
            title = tvNameSbpId,
            text = tvBalanceSbpId,
            titleResId = ResourceIds2.uinTitle,
            value = counterparty.sbpC2GTransactionData?.uin,
            context
        )
    }

    private fun bindField3(counterparty: CounterpartyViewModel) {
        val layoutSbpId = binding.universalField3
        val tvNameSbpId = binding.universalTitle3
        val tvBalanceSbpId = binding.universalText3

        bindRow(
            layout = layoutSbpId,
            title = tvNameSbpId,
            text = tvBalanceSbpId,
            titleResId = ResourceIds2.receiverTitle,
            value = counterparty.sbpC2GTransactionData?.receiverName,
            context
        )
    }

    /**
     * The third-person row. Its value is built by formatSbpC2G and is never null.
     */
    private fun bindField4(counterparty: CounterpartyViewModel) {
        val layoutSbpId = binding.universalField4
        val tvNameSbpId = binding.universalTitle4
        val tvBalanceSbpId = binding.universalText4

        bindRow(
            layout = layoutSbpId,
            title = tvNameSbpId,
            text = tvBalanceSbpId,
            titleResId = ResourceIds2.thirdPersonTitle,
            value = formatSbpC2G(counterparty.sbpC2GTransactionData),
            context
        )
    }

    private fun bindField5(counterparty: CounterpartyViewModel) {
        val layoutSbpId = binding.universalField5
        val tvNameSbpId = binding.universalTitle5
        val tvBalanceSbpId = binding.universalText5

        bindRow(
            layout = layoutSbpId,
            title = tvNameSbpId,
            text = tvBalanceSbpId,
            titleResId = ResourceIds2.sbpOperationIdTitle,
            value = counterparty.sbpC2GTransactionData?.sbpOperId,
            context
        )
    }

    /**
     * Text is built only when isThirdPersonPayment is true, and null data or a false flag gives an
     * empty string. Inside the branch the data is smart-cast to non-null, so its fields are read
     * directly. PAM, formatted INN and formatted KPP are joined with nothing between them beyond
     * what the format strings hold. Example: PAM "A", INN null and KPP "7" give "A" followed by
     * the kppFormat text for "7".
     */
    private fun formatSbpC2G(sbpC2GTransactionData: C2gTransactionsData?): String {
        return if (sbpC2GTransactionData?.isThirdPersonPayment == true) {
            var value = formatPam(sbpC2GTransactionData.thirdPersonPam)
            value += formatInn(sbpC2GTransactionData.thirdPersonInn)
            value += formatKpp(sbpC2GTransactionData.thirdPersonKpp)
            value
        } else {
            ""
        }
    }

    private fun formatInn(inn: String?): String {
        // A null INN adds nothing; otherwise it fills the innFormat resource string.
        return if (inn != null) context.getString(ResourceIds2.innFormat, inn) else ""
    }

    private fun formatKpp(kpp: String?): String {
        return if (kpp != null) context.getString(ResourceIds2.kppFormat, kpp) else ""
    }

    /**
     * A null PAM becomes empty, so the concatenation never produces the text null.
     */
    private fun formatPam(pam: String?): String {
        return if (pam == null) "" else pam
    }
}
