/*
 * Turns each incoming PushMessage into the action handler for its action type. The constructor's
 * services are passed on only to the handlers that need them, so some handlers get context,
 * notificator and company manager and others get only the message. The when is an expression
 * returned without an else branch, so it must cover every PushActionType, and a new type fails to
 * compile until it gets a branch here.
 */
package app.push.handler

import android.content.Context
import app.analytics6.CommandListener
import app.company.CompanyManager
import app.provider2.ChatStateProvider
import app.push.actions.PushActionHandler
import app.push.actions.PushActionType
import push.mapper.PushMessageMapper
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.service.push.PushNotificator
import push.actions.DownloadStatementAction
import push.actions.InviteFriendsAction
import push.actions.LoginByTokenAction
import push.actions.NoOpAction
import push.actions.OpenBankAccountAction
import push.actions.OpenChatMessagesAction
import push.actions.OpenCreditLineAction
import push.actions.OpenLinkOrSignAction
import push.actions.OpenOverdraftAction
import push.actions.OpenQrPayAction
import push.actions.OpenTransactionAction
import push.actions.OpenUrlAction
import push.actions.OpenWebEntryAction
import push.actions.OpenWebEntryPlainAction
import push.actions.SignTransactionAction

/**
 * Holds only read-only references to shared services and keeps no state between map calls.
 */
class PushHandlerFactory
constructor(
    private val appContext: Context,
    private val notificator: PushNotificator,
    private val changeCompanyService: CompanyManager,
    private val analyticsTracker: CommandListener,
    private val chatStateObserver: ChatStateProvider,
) : PushMessageMapper {
    // Builds a new handler on every call, with nothing cached, so two messages of the same type
    // get separate action objects.
    override fun map(message: PushMessage): PushActionHandler {
        val type = message.action
        return when (type) {
            // Eight action types share one handler, which gets the company manager along with
            // context and notificator.
            PushActionType.DEFAULT,
            PushActionType.OPEN_EVENTS,
            PushActionType.OPEN_DEPOSIT,
            PushActionType.CHANGE_TARIFF_SIGN,
            PushActionType.CLOSE_DEPOSIT,
            PushActionType.CREDIT_LINE_REPAYMENT,
            PushActionType.CARD_BLOCK,
            PushActionType.CARD_UNBLOCK,
            -> OpenLinkOrSignAction(message, changeCompanyService, appContext, notificator)

            // OPEN_PDB is the only branch that receives the analytics tracker.
            PushActionType.OPEN_PDB -> InviteFriendsAction(message, analyticsTracker, appContext, notificator)

            // Login by push gets the plain web entry action, while an auth type change at the next
            // branch gets the other one; both take context and notificator.
            PushActionType.LOGIN_BY_PUSH -> {
                OpenWebEntryPlainAction(message, appContext, notificator)
            }

            PushActionType.CHANGE_AUTH_TYPE -> {
                OpenWebEntryAction(message, appContext, notificator)
            }

            // OpenUrlAction gets no Context, only the message and notificator.
            PushActionType.OPEN_URL -> {
                OpenUrlAction(message, notificator)
            }

            // DownloadStatementAction gets the context but no notificator.
            PushActionType.STATEMENT_CREATED -> {
                DownloadStatementAction(message, appContext)
            }

            // Only the chat branch receives the chat state provider.
            PushActionType.OPEN_CHAT -> {
                OpenChatMessagesAction(message, appContext, chatStateObserver, notificator)
            }

            // OPEN_SUSPENSIONS goes to the bank account action, which also takes the company
            // manager.
            PushActionType.OPEN_SUSPENSIONS -> {
                OpenBankAccountAction(message, changeCompanyService, appContext, notificator)
            }

            PushActionType.SIGN_TRANSACTION -> SignTransactionAction(message, appContext, notificator)

            // Both transaction view types, plain and sign, map to the same action.
            PushActionType.OPEN_TRANSACTION_VIEW,
            PushActionType.OPEN_TRANSACTION_SIGN_VIEW,
            -> {
                OpenTransactionAction(message, appContext, notificator)
            }
            // Nine credit line reminders and tariff changes all lead to the credit line action
            // with the company manager.
            PushActionType.CREDIT_LINE_DEBT_BEFORE_5_DAYS,
            PushActionType.CREDIT_LINE_DEBT_LAST_DAY,
            PushActionType.CREDIT_LINE_DEBT_BEFORE_30_DAYS,
            PushActionType.CREDIT_LINE_END_IN_5_DAYS,
            PushActionType.CREDIT_LINE_END_IN_DAY,
            PushActionType.DISCONNECT_RETAIL,
            PushActionType.FROM_UNLIM_TO_OPTIMAL,
            PushActionType.FROM_UNLIM_TO_START,
            PushActionType.NEW_LIMIT_CREDIT_LINE_BEFORE_10_DAYS,
            -> {
                OpenCreditLineAction(message, changeCompanyService, appContext, notificator)
            }

            // Three overdraft reminders share the overdraft action.
            PushActionType.OVER_DRAFT_END_IN_5_DAYS,
            PushActionType.OVER_DRAFT_END_IN_DAY,
            PushActionType.OVER_DRAFT_DEBT_BEFORE_30_DAYS,
            -> {
                OpenOverdraftAction(message, changeCompanyService, appContext, notificator)
            }

            // SILENT_PING builds its handler from the message alone, with no service.
            PushActionType.SILENT_PING -> {
                NoOpAction(message)
            }

            PushActionType.OPEN_QRPAY -> {
                OpenQrPayAction(message, appContext, notificator)
            }

            PushActionType.LOGIN_BY_TOKEN -> {
                LoginByTokenAction(message, appContext, notificator)
            }
        }
    }
}
