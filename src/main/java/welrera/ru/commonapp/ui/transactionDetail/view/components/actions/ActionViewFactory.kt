/*
 * Maps a single ActionType to the action view that the transaction detail screen shows for it, or
 * to null for types it does not handle. Each branch builds its view from the shared context,
 * detail window, injector and parent MvpDelegate. Some branches also pass the navigation manager,
 * the transaction provider, or the signature-rights callback and flag. The result is typed as
 * ActionMarker, and TransactionActionsView keeps only results that are BaseActionView instances,
 * so a null or any other kind of marker is not displayed there.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions

import android.content.Context
import app.payments2.ActionType
import app.fenberio.RepeatTransferAction
import edittransaction.EditTransactionAction
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailActions
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction.CancelActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction.CancelInvoiceActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction.CancelRegularActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction.CancelRiskyActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction.ClarifyActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyOutcomeAction.ClarifyOutcomeActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction.ConfirmActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction.ConfirmClarifyActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.currencyDealInfoAction.CurrencyDealInfoActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.currencyNotificationAction.CurrencyNotificationActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction.DeleteActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction.NotifyRecipientActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction.NotifySenderActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.openChatAction.OpenChatActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.paymentReasonsDocsAction.PaymentReasonsDocsActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatBilledRefillAction.RepeatBilledRefillActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.gardeNixAction.GardeNixActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareSwiftAction.ShareSwiftActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction.StarActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.sendToBankAction.SendToBankActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignCurrencyActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignCurrencyDraftActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignPayrollActionView
import moxy.MvpDelegate
import welrera.ru.baseComponent.ViewDelegateHolder
import navigation.NavigationManager
import transaction.view.TransactionProvider

/**
 * The object holds no state, and each call constructs a new view.
 */
object ActionViewFactory {
    /**
     * Most parameters go to every branch. clickListener reaches only SignCurrencyAction, and
     * onNoSignatureRightsСlickListener and showNoSignatureRights reach only ClarifyOutcomeAction.
     */
    fun create(
        context: Context,
        clickListener: () -> Unit,
        action: ActionType,
        transactionHolder: TransactionProvider,
        window: TransactionDetailWindow,
        injector: TransactionDetailActions,
        parentDelegate: MvpDelegate<out Any>,
        onNoSignatureRightsСlickListener: () -> Unit,
        showNoSignatureRights: Boolean,
        navigationManager: NavigationManager
    ): ActionMarker? {
        // The transaction is read from the provider once, and that same object goes to most views.
        // SignAction, SendToBankAction, SignPayrollAction and SignCurrencyDraftAction receive the provider itself
        // instead of this snapshot.
        val transaction = transactionHolder.getTransaction()
        // Because of the else branch, an ActionType not listed here, including one added later,
        // compiles without change and yields null.
        return when (action) {
            // navigationManager is passed only to the views that take it: JalsaLia,
            // ClarifyIncome, NotifyRecipient, NotifySender, GardeNix and RepeatBilledRefill.
            ActionType.JalsaLiaAction -> JalsaLiaActionView(context, transaction, window, injector, parentDelegate, navigationManager)
            // Some types build classes named outside the usual ActionView pattern: BillAction
            // builds RefillDetailAction, and CreateActAction and ViewActAction build
            // CreateActAction and CreateActPreviewAction.
            ActionType.BillAction -> RefillDetailAction(context, transaction, window, injector, parentDelegate)
            ActionType.CreateActAction -> CreateActAction(context, transaction, window, injector, parentDelegate)
            ActionType.ViewActAction -> CreateActPreviewAction(context, transaction, window, injector, parentDelegate)
            ActionType.CancelRiskyAction -> CancelRiskyActionView(context, transaction, window, injector, parentDelegate)
            ActionType.CancelInvoiceAction -> CancelInvoiceActionView(context, transaction, window, injector, parentDelegate)
            ActionType.CancelAction -> CancelActionView(context, transaction, window, injector, parentDelegate)
            ActionType.CancelRegularAction -> CancelRegularActionView(context, transaction, window, injector, parentDelegate)
            ActionType.ClarifyIncomeAction -> ClarifyActionView(context, transaction, window, injector, parentDelegate, navigationManager)
            ActionType.ConfirmClarifyAction -> ConfirmClarifyActionView(context, transaction, window, injector, parentDelegate)
            ActionType.ConfirmAction -> ConfirmActionView(context, transaction, window, injector, parentDelegate)
            ActionType.DeleteAction -> DeleteActionView(context, transaction, window, injector, parentDelegate)
            // EditAction builds a view from the edittransaction package rather than this one.
            ActionType.EditAction -> EditTransactionAction(context, transaction, window, injector, parentDelegate)
            ActionType.InvoicePreviewAction -> InvoicePreviewActionView(context, transaction, window, injector, parentDelegate)
            ActionType.NotifyRecipientAction -> NotifyRecipientActionView(context, transaction, window, injector, parentDelegate, navigationManager)
            ActionType.NotifySenderAction -> NotifySenderActionView(context, transaction, window, injector, parentDelegate, navigationManager)
            ActionType.GardeNixAction -> GardeNixActionView(context, transaction, window, injector, parentDelegate, navigationManager)
            ActionType.RepeatBilledRefillAction -> RepeatBilledRefillActionView(context, transaction, window, injector, parentDelegate, navigationManager)
            // Repeating a transfer between own accounts builds RepeatTransferAction from
            // app.fenberio, separate from the general RepeatAction branch below.
            ActionType.RepeatTransferBetweenOwnAccountsAction -> RepeatTransferAction(context, transaction, window, injector, parentDelegate)
            ActionType.RepeatAction -> RepeatActionView(context, transaction, window, injector, parentDelegate)
            ActionType.SignAction -> SignActionView(context, transactionHolder, window, injector, parentDelegate)
            // SendToBankActionView takes only the context, the provider and the window, so its
            // wiring happens here: the injector visits it and a ViewDelegateHolder is created
            // around it and the parent delegate. The also block returns the view itself, not the
            // holder.
            ActionType.SendToBankAction -> SendToBankActionView(context, transactionHolder, window)
                .also { injector.visitSendToBank(it); ViewDelegateHolder(it, parentDelegate) }
            ActionType.StarAction -> StarActionView(context, transaction, window, injector, parentDelegate)
            ActionType.ShareAction -> ShareActionView(context, transaction, window, injector, parentDelegate)
            // This is the only branch that receives the no-signature-rights callback and the flag
            // controlling it.
            ActionType.ClarifyOutcomeAction -> ClarifyOutcomeActionView(
                context,
                transaction,
                window,
                injector,
                parentDelegate,
                onNoSignatureRightsСlickListener,
                showNoSignatureRights
            )
            ActionType.OpenChatAction -> OpenChatActionView(context, transaction, window, injector, parentDelegate)
            ActionType.SignPayrollAction -> SignPayrollActionView(context, transactionHolder, window, injector, parentDelegate)
            ActionType.PaymentReasonsDocsAction -> PaymentReasonsDocsActionView(context, transaction, window, injector, parentDelegate)
            ActionType.ShareSwiftAction -> ShareSwiftActionView(context, transaction, window, injector, parentDelegate)
            ActionType.CurrencyDealInfoAction -> CurrencyDealInfoActionView(context, transaction, window, injector, parentDelegate)
            ActionType.CurrencyNotificationAction -> CurrencyNotificationActionView(context, transaction, window, injector, parentDelegate)
            // SignCurrencyAction is the only branch that receives clickListener, and it gets the
            // snapshot transaction, whereas SignCurrencyDraftAction below gets the provider.
            ActionType.SignCurrencyAction -> SignCurrencyActionView(context, clickListener, transaction, window, injector, parentDelegate)
            ActionType.SignCurrencyDraftAction -> SignCurrencyDraftActionView(context, transactionHolder, window, injector, parentDelegate)
            else -> null
        }
    }
}
