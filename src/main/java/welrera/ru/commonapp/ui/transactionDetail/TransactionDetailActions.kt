/*
 * Declares one interface that merges 29 action contracts for the transaction detail screen and
 * adds a single bind method. One object implementing it can be passed anywhere any of those parent
 * types is expected, so every action component can share one implementer. The implementer must
 * fulfil every parent contract at once. Adding or removing a parent changes what every
 * implementation has to provide.
 */
package welrera.ru.commonapp.ui.transactionDetail

import edittransaction.ActionInjector
import app.chat.action.OpenChatActionListener
import app.jalsalia.JalsaLiaActionListener
import app.transaction4.ClarifyOutcomeActionListener
import app.currency.CurrencyNotificationListener
import app.injectors.CurrencyDealInfoActionListener
import ui.paymentreasons.PaymentReasonsDocsActionViewBinder
import app.gardenix.GardeNixActionListener
import app.welnonix.RepeatBilledRefillActionHandler
import app.fenberio.TransactionDetailInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.CreateActInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.RefillDetailInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ViewActInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction.CancelActionInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction.CancelInvoiceActionInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction.CancelRegularActionInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction.CancelRiskyActionInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction.ViewInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction.ConfirmActionInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction.ConfirmClarifyActionInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction.DeleteActionInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction.NotifyRecipientInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction.NotifySenderInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareSwiftAction.ShareSwiftActionInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction.StarActionInjector
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignActionVisitor

/**
 * Each parent is inherited as is, with no member redeclared here. If two parents declare the same
 * member and both give it a default body, Kotlin makes the implementing class override that member
 * explicitly. Adding a parent can therefore break existing implementations even when the new
 * parent looks unrelated.
 */
interface TransactionDetailActions:
        CancelActionInjector,
        CancelRiskyActionInjector,
        ConfirmActionInjector,
        ConfirmClarifyActionInjector,
        DeleteActionInjector,
        StarActionInjector,
        NotifyRecipientInjector,
        NotifySenderInjector,
        CancelRegularActionInjector,
        ViewInjector,
        SignActionVisitor,
        ActionInjector,
        RepeatActionInjector,
        GardeNixActionListener,
        RefillDetailInjector,
        CreateActInjector,
        ViewActInjector,
        RepeatBilledRefillActionHandler,
        TransactionDetailInjector,
        CancelInvoiceActionInjector,
        ShareActionInjector,
        ClarifyOutcomeActionListener,
        OpenChatActionListener,
        JalsaLiaActionListener,
        InvoicePreviewActionInjector,
        PaymentReasonsDocsActionViewBinder,
        ShareSwiftActionInjector,
        CurrencyDealInfoActionListener,
        CurrencyNotificationListener
{
    // This is the only member the interface adds on top of its parents. Implementations receive
    // the DetailTransactionFragment they work with through this call, since no constructor
    // contract for it is declared here.
    fun bind(fragment: DetailTransactionFragment)
}
