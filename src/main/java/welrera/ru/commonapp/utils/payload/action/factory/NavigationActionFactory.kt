/*
 * Maps chat payload types to screen actions. Each branch of createAction builds the arguments for
 * one screen and wraps them either in a NavigateAction with a destination id or in a
 * BottomSheetAction with a fragment. Payload data is wrapped once in a PayloadParser. Only some
 * branches read from it: the transaction id and payment type, or a bank account id. isSupported
 * lists the accepted types and should be checked first, since createAction throws
 * IllegalArgumentException for any other type.
 */
package welrera.ru.commonapp.utils.payload.action.factory

import app.analytics6.CommandListener
import com.google.gson.Gson
import navigation.NavigationManager
import app.analytics2.OpenPaymentEvent
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment
import welrera.ru.commonapp.ui.refillAccount.RefillActionsSheet
import welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailFragment
import welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailSheet
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferArgs
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment
import welrera.ru.commonapp.utils.payload.action.BottomSheetAction
import welrera.ru.commonapp.utils.payload.action.NavigateAction
import welrera.ru.commonapp.utils.payload.action.common.LinkClickLogger
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadParser
import app.chat.model.PayloadType
import payment.signed.SignedPaymentParams.SignedPaymentType
import app.resources.ResourceIds

class NavigationActionFactory(
        private val gson: Gson,
        private val analyticsTracker: CommandListener,
        private val navigationManager: NavigationManager
) : PayloadActionFactory2 {

    /**
     * These twelve types must stay in step with the when branches below, because a type listed
     * here without a branch is accepted and then throws.
     */
    override fun isSupported(payloadType: PayloadType)
            = payloadType in listOf(PayloadType.OPEN_TRANSACTION, PayloadType.NEW_PAYMENT,
            PayloadType.FILL_LAYER, PayloadType.CURRENCY_EXCHANGE_LAYER, PayloadType.EXCHANGE_LAYER,
            PayloadType.FILL_FROM_OWN_CARD_LAYER, PayloadType.FILL_CARD_BY_PERSON_LAYER, PayloadType.ON_PAY_LAYER,
            PayloadType.SEND_BILL_LAYER, PayloadType.OPEN_OVERDRAFT_INFO, PayloadType.OVERDRAFT_LAYER,
            PayloadType.STATEMENT_LAYER)


    override fun createAction(payloadType: PayloadType, payloadData: Any?): PayloadAction {
        // Created before the when for every type. Branches that need payload fields read id,
        // paymentType or bankAccountId from it, and the rest ignore it.
        val p = PayloadParser(gson, payloadData)
        return when (payloadType) {
            PayloadType.OPEN_TRANSACTION -> {
                // The sheet shows the transaction with p.id. Its link logger ignores the link data
                // and text. It sends an OpenPaymentEvent of type ORDER, opened from CHAT, only
                // when the payload's payment type equals CurrencyTransferIncome.
                BottomSheetAction(
                        TransactionDetailSheet.create(p.id, null),
                        createLinkAction { _, _ ->
                            if (p.paymentType == "CurrencyTransferIncome") {
                                analyticsTracker.onCommand(OpenPaymentEvent(
                                        SignedPaymentType.ORDER, OpenPaymentEvent.OpenFrom.CHAT
                                ))
                            }
                        }
                )
            }
            PayloadType.NEW_PAYMENT -> {
                NavigateAction(PaymentHostFragment.createArguments(null), ResourceIds.newPayment)
            }
            PayloadType.FILL_LAYER -> {
                // Offers all five refill options, with null as the first argument and an empty
                // string as the last.
                BottomSheetAction(
                        RefillActionsSheet.create(null, listOf(
                                RefillActionsSheet.RefillAction.TRANSFER_BETWEEN_ACCOUNT,
                                RefillActionsSheet.RefillAction.REFILL_FROM_OWN_CARD,
                                RefillActionsSheet.RefillAction.REFILL_FROM_FRIENDS_CARD,
                                RefillActionsSheet.RefillAction.REFILL_BY_INVOICE,
                                RefillActionsSheet.RefillAction.REFILL_BY_CASH
                        ), "")
                )
            }
            PayloadType.CURRENCY_EXCHANGE_LAYER -> {
                // Currency exchange differs from the plain exchange branch below in two ways: the
                // third flag is true, and the payload's bankAccountId is passed. Both open the
                // same transfer destination.
                val args = TransferArgs(null, "sign", true, false, null, p.bankAccountId)
                NavigateAction(TransferHostFragment.createArgs(args), ResourceIds.transfer)
            }
            PayloadType.EXCHANGE_LAYER -> {
                val args = TransferArgs(null, "sign", false, false, null, null)
                NavigateAction(TransferHostFragment.createArgs(args), ResourceIds.transfer)
            }
            PayloadType.FILL_FROM_OWN_CARD_LAYER -> {
                // This branch and the FILL_CARD_BY_PERSON_LAYER and SEND_BILL_LAYER branches share
                // ResourceIds.refillDetail. They differ only in the RefillDetailFragment factory
                // used: default account, bank account or invoice.
                NavigateAction(RefillDetailFragment.createForDefaultAccount(null), ResourceIds.refillDetail)
            }
            PayloadType.FILL_CARD_BY_PERSON_LAYER -> {
                NavigateAction(RefillDetailFragment.createForBankAccount(null), ResourceIds.refillDetail)
            }
            PayloadType.ON_PAY_LAYER -> {
                // Only the destination id is given, so every other NavigateAction parameter keeps
                // its default.
                NavigateAction(destinationId = ResourceIds.onPay)
            }
            PayloadType.SEND_BILL_LAYER -> {
                NavigateAction(RefillDetailFragment.createForInvoice(null), ResourceIds.refillDetail)
            }
            // Both overdraft types share one branch and open the same overdraft sheet.
            PayloadType.OPEN_OVERDRAFT_INFO,
            PayloadType.OVERDRAFT_LAYER -> {
                BottomSheetAction(OverdraftFragment.newInstanceWithAccount(3, null))
            }
            PayloadType.STATEMENT_LAYER -> {
                NavigateAction(destinationId = ResourceIds.statement)
            }
            else -> throw IllegalArgumentException("Unsupported payload type: $payloadType")
        }
    }

    /**
     * Wraps a two-argument lambda in a LinkAction, so the OPEN_TRANSACTION branch can pass a plain
     * lambda where a LinkClickLogger is needed.
     */
    private fun createLinkAction(handler: (data: String, text: String) -> Unit): LinkClickLogger {
        return LinkAction(handler)!!
    }

    class LinkAction(private val handler: (data: String, text: String) -> Unit) : LinkClickLogger
    {
        // Passes each click's link data and text to the handler unchanged.
        override fun onLinkClicked(linkData: String, linkText: String) = handler(linkData, linkText)
    }

}
