/*
 * Turns a Warning into a NotificationBannerView notification and shows it. The warning's level
 * picks the banner type, and its title and text fill the banner. Its optional action picks both a
 * button label and a click handler. The handlers open a full-text dialog, navigate to the
 * clarification or messages screen, launch a link, or close the detail window. Each call builds
 * and shows its own banner, and nothing is kept between calls.
 */
package welrera.ru.commonapp.ui.transactionDetail.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import app.analytics6.CommandListener
import app.payments2.NoticeLevel
import app.resources.ResourceIds
import app.resources.ResourceIds2
import navigation.NavigationCommand
import navigation.NavigationManager
import ui.info.InfoDialogFragment
import welrera.ru.bl.transactions.dataModel.CompanyDetails
import welrera.ru.bl.transactions.dataModel.LinkInfo
import welrera.ru.bl.transactions.dataModel.NoAction
import welrera.ru.bl.transactions.dataModel.PlaceholderItem
import welrera.ru.bl.transactions.dataModel.ShowFullTextAction
import welrera.ru.bl.transactions.dataModel.TaskRelation
import welrera.ru.bl.transactions.dataModel.Warning
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailSheet
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.design.views.NotificationBannerView

class TransactionWarningPresenter(private val analyticsTracker: CommandListener) {
    /**
     * navController may be null: the PlaceholderItem handler passes it on inside a
     * NavigationCommand, while the TaskRelation handler skips navigation through ?. but still
     * closes the window.
     */
    fun showWarning(
        context: Context,
        window: TransactionDetailWindow,
        notificationBanner: NotificationBannerView,
        warning: Warning,
        transactionId: String,
        navController: NavController?,
        navigationManager: NavigationManager
    ) {
        // This is a when expression with no else, so every NoticeLevel must be mapped here; Info
        // and None both give the INFO style.
        val type = when (warning.kind) {
            NoticeLevel.Error -> NotificationBannerView.NotificationType.ERROR
            NoticeLevel.Warning -> NotificationBannerView.NotificationType.WARNING
            NoticeLevel.Success -> NotificationBannerView.NotificationType.SUCCESS
            NoticeLevel.Info, NoticeLevel.None -> NotificationBannerView.NotificationType.INFO
        }
        val title = warning.title
        val description = warning.text

        val candidate = notificationBanner.Builder()
        candidate.type = type
        // The title is assigned only when present, so a null title leaves whatever the builder
        // already holds.
        if (title != null) {
            candidate.title = title
        }
        candidate.description = description

        val action = warning.action
        // With a null action the banner is shown without a button.
        if (action != null) {
            // NoAction passes the null check, so this flag keeps the button off for it; the empty
            // label and no-op listener built for it are never assigned.
            val hasAction = action !is NoAction
            val text = when (action) {
                is PlaceholderItem -> context.getString(ResourceIds2.clarifyTransactionText)
                is LinkInfo, is ShowFullTextAction -> context.getString(ResourceIds2.detailsActionText)
                is CompanyDetails -> context.getString(ResourceIds2.companyDetailsActionText)
                is TaskRelation -> context.getString(ResourceIds2.openChatActionText)
                is NoAction -> ""
            }

            val listener: (NotificationBannerView) -> Unit = when (action) {
                is ShowFullTextAction -> {
                    { _ ->
                        InfoDialogFragment.newInstance(action.fullText ?: "")
                            .show((context as AppCompatActivity).supportFragmentManager, null)
                    }
                }
                is PlaceholderItem -> {
                    { _ ->

                        val bundle = ClarifyTransactionFragment.newArguments(
                            transactionId,
                            false
                        )
                        // The clarification screen is opened for this transactionId with false as
                        // its second argument, through the navigation manager rather than
                        // navController directly.
                        navigationManager.navigate(
                            NavigationCommand(
                                navController,
                                ResourceIds.clarifyTransactionFragment,
                                args = bundle
                            )
                        )
                        // Close the transaction detail sheet once the clarification screen is opened
                        if (context is AppCompatActivity) {
                            (context.supportFragmentManager.findFragmentByTag("DetailTransactionBottomSheetContainer") as? TransactionDetailSheet)?.dismiss()
                        }
                    }
                }
                is LinkInfo -> {
                    { _ ->
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.link))
                        context.startActivity(intent)
                    }
                }
                is CompanyDetails -> {
                    { _ ->
                        window.close()
                    }
                }
                is TaskRelation -> {
                    { _ ->

                        val args = if (!action.taskId.isNullOrEmpty()) {
                            // A non-empty taskId opens the messages screen with a search bundle
                            // for that task; otherwise it opens a chat bundle with the related
                            // group name, or an empty one when that is null.
                            MessagesFragment.ARGS.buildSearchBundle(
                                action.taskId!!
                            )
                        } else {
                            MessagesFragment.ARGS.buildChatBundle(
                                chatId = "",
                                groupName = action.relatedChatGroupName ?: ""
                            )
                        }
                        // When navController is null nothing is navigated, but the window still
                        // closes on the next line.
                        navController?.navigate(
                            ResourceIds.messagesFragment,
                            args
                        )
                        window.close()
                    }
                }
                is NoAction -> {
                    { _ -> }
                }
            }
            if (hasAction) {
                candidate.actionText = text
                candidate.actionListener = listener
            }
        }
         // The banner is shown in every case, after any action button has been wired.
         candidate.show()
    }
}
