/*
 * Decides what happens when a transaction row is tapped. openTransaction checks the document's
 * status, type and fields in a fixed order. Depending on the match, it shows a modal that offers
 * to open an external web page, navigates to a transfer or payment editor, does nothing, or shows
 * a TransactionDetailSheet. Some of these paths also log analytics. showDialog builds that modal
 * and reports the user's button choice through the tracker only when it is given a reason.
 */
package welrera.ru.commonapp.ui.transactionspager.alltransactions

import app.analytics6.CommandListener
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import banking.Bank
import app.dialogs.ModalDialog
import documents.status.DocumentStatus
import app.payment.TransactionSign
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentParams
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailSheet
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferArgs
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.analytics2.OpenLetterEvent
import app.analytics2.OpenPaymentEvent
import app.sytalio.PaymentDocument
import app.payments2.TransactionType
import app.payments2.TransferKind
import app.account.PaymentScreenMode
import app.wellero.PaymentsNavigator
import resources.R
import payment.signed.SignedPaymentParams
import app.analytics5.ModalToWebEvent

class TransactionOpener(
        private val analyticsTracker: CommandListener,
        private val navigationManager: NavigationManager,
) {
    /**
     * reason doubles as the analytics label; when it is null, neither button logs a
     * ModalToWebEvent.
     */
    private fun showDialog(context: Context, reason: String? = null) {
        val resources = context.resources
        val onButtonClick = object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // The primary button opens the diadoc_url string resource in an external
                // ACTION_VIEW activity and then dismisses the dialog.
                val apiUrl = resources.getString(R.string.diadoc_url)
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(apiUrl)))
                dialog.dismiss()
                if (reason != null) {
                    analyticsTracker.onCommand(
                            ModalToWebEvent(
                                    ModalToWebEvent.ModalOpenSource.MAIN,
                                    reason,
                                    ModalToWebEvent.ModalResult.GO_TO_WEB)
                    )
                }
            }

        }
        val onSecondButtonClick = object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                if (reason != null) {
                    analyticsTracker.onCommand(
                            ModalToWebEvent(
                                    ModalToWebEvent.ModalOpenSource.MAIN,
                                    reason,
                                    ModalToWebEvent.ModalResult.CLOSE)
                    )
                }
            }

        }
        ModalDialog.Builder(context)
                .setImage(R.drawable.ic_diadoc)
                .setHeaderRes(R.string.action_dialog_open_diadoc)
                .setMainTextRes(R.string.diadoc_description)
                .setPrimaryButtonRes(R.string.transaction_open_bank_dialog_diadoc, onButtonClick)
                .setSecondaryButtonRes(R.string.transaction_open_bank_dialog_cancel, onSecondButtonClick)
                .setCancelable2(false)
                .build()
                .show()
    }

    /**
     * Branches are tried top to bottom and the first match wins. Example: a non-editable
     * CurrencyTransfer draft skips the first branch and reaches the kpp check. If its kpp differs
     * from Bank.WelreRa.bankCode, it gets the dialog without a reason. Otherwise the non-currency
     * draft branch excludes it, and it ends in the currency branch's detail sheet.
     */
    fun openTransaction(context: Context, transaction: PaymentDocument, supportFragmentManager: FragmentManager) = when {
        transaction.status == DocumentStatus.Draft && !transaction.isEditable && transaction.amountValue != TransactionType.CurrencyTransfer -> {
            // This is the only path that passes REASON_PAYROLL, so only this dialog reports which
            // button was pressed.
            showDialog(context, Companion.REASON_PAYROLL)
        }
        // TaxUsn documents not caught by the first branch are ignored, and the tap opens nothing.
        transaction.attachments == TransferKind.TaxUsn -> Unit
        // Own-account transfer and exchange drafts open the transfer host with the sign action,
        // whatever their kpp, because this branch comes before the kpp check.
        transaction.status == DocumentStatus.Draft && listOf(TransactionType.TransferBetweenOwnAccounts, TransactionType.CurrencyExchange).contains(transaction.amountValue) -> {
            val args = TransferArgs(
                    transactionId = transaction.id,
                    action = "sign"
            )
            navigationManager.navigate(
                    NavigationCommand(
                            navController = NavigationHelper.from(context),
                            destinationId = R.id.main_fragment_container,
                            args = TransferHostFragment.createArgs(args)
                    )
            )
        }
        // Drafts whose kpp differs from Bank.WelreRa.bankCode get the dialog without a reason,
        // so no analytics are logged.
        transaction.status == DocumentStatus.Draft && transaction.kpp != Bank.WelreRa.bankCode -> {
            showDialog(context)
        }
        // Reached only by drafts whose kpp equals Bank.WelreRa.bankCode.
        transaction.status == DocumentStatus.Draft && !listOf(TransactionType.CurrencyTransfer,
                TransactionType.CurrencyTransferIncome).contains(transaction.amountValue) -> {
            val paymentParams = PaymentParams(
                    transactionId = transaction.id,
                    importedFrom = transaction.comment
            )
            // Supported transactions open through PaymentsNavigator in draft mode, with a null
            // comment sent as an empty string. All others open PaymentHostFragment with the raw
            // comment in PaymentParams.
            if (PaymentsNavigator.supportsTransaction(transaction)) {
                PaymentsNavigator.openFromActivity(
                        context = context,
                        actionId = R.id.letter_review_fragment_container,
                        transactionId = transaction.id.orEmpty(),
                        paymentAction = PaymentScreenMode.DRAFT_PAYMENT,
                        importedFrom = transaction.comment ?: "",
                        loading = false
                )

            } else {
                val args = PaymentHostFragment.createArguments(paymentParams)
                navigationManager.navigate(
                        NavigationCommand(
                                navController = NavigationHelper.from(context),
                                destinationId = R.id.drafts_fragment_container,
                                args = args
                        )
                )
            }
        }
        // Catches currency transfers in every status, including drafts that passed the kpp check.
        listOf(TransactionType.CurrencyTransfer, TransactionType.CurrencyTransferIncome).contains(transaction.amountValue) -> {
            // Incoming transfers or a DEBET sign count as ORDER, and every other currency transfer
            // counts as OUTWARD. This type is used only by the InSigning event.
            val signedPaymentType = when {
                transaction.amountValue == TransactionType.CurrencyTransferIncome || transaction.paymentTypeInfo == TransactionSign.DEBET -> SignedPaymentParams.SignedPaymentType.ORDER
                else -> SignedPaymentParams.SignedPaymentType.OUTWARD
            }
            // Only WaitingForDocs and InSigning log an open event; every other status opens the
            // sheet without analytics.
            when (transaction.status) {
                DocumentStatus.WaitingForDocs -> analyticsTracker.onCommand(OpenLetterEvent(OpenPaymentEvent.OpenFrom.TRANSACTION))
                DocumentStatus.InSigning -> analyticsTracker.onCommand(OpenPaymentEvent(signedPaymentType, OpenPaymentEvent.OpenFrom.TRANSACTION))
                else -> {
                }
            }
            // A null id is sent as an empty string, here and in the fallback branch below.
            TransactionDetailSheet.create(transactionId = transaction.id.orEmpty(), transactionUri = transaction.correspondentAccount)
                .showIn(supportFragmentManager)
        }
        else -> TransactionDetailSheet.create(transactionId = transaction.id.orEmpty(), transactionUri = transaction.correspondentAccount)
            .showIn(supportFragmentManager)
    }

    companion object {
        private const val REASON_PAYROLL = "Payroll"
    }
}
