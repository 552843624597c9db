/*
 * Shows the open-chat entry in a transaction's detail window. A click navigates to the messages
 * screen and then closes the window. The constructor sets the icon and label, hands the view to
 * the OpenChatActionListener, and then attaches it to the parent MvpDelegate through
 * ViewDelegateHolder. The presenter declares no members of its own, so all click behaviour lives
 * in onClicked, which builds the chat arguments from the transaction's currency task id.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.openChatAction

import android.content.Context
import android.os.Bundle

import app.chat.action.OpenChatActionListener
import resources.DrawableIds
import app.resources.ResourceIds
import resources.StringIds

import javax.inject.Provider

import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.utils.MoneyFormatter

import moxy.MvpDelegate
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

class OpenChatActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: OpenChatActionListener,
    parentDelegate: MvpDelegate<*>
) : BaseActionView(context, transaction, window), MvpView {

    @InjectPresenter
    lateinit var presenter: OpenChatActionPresenter

    /**
     * Read only by createPresenter. This class never assigns it, so it must be set from outside
     * before Moxy asks for the presenter; navigationManager likewise must be set before any click.
     */
    lateinit var presenterProvider: Provider<OpenChatActionPresenter>

    lateinit var navigationManager: NavigationManager

    init {
        setIconRes(DrawableIds.icOpenChat)
        setLabel(context.getString(StringIds.openChatAction))

        // Called before ViewDelegateHolder, so whatever the listener sets is already in place when
        // the view is attached to the parent delegate.
        injector.onOpenChatAction(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    @ProvidePresenter
    fun createPresenter(): OpenChatActionPresenter {
        return presenterProvider.get()
    }

    override fun onClicked() {
        val bundle: Bundle
        // Without a chat task a new chat is started, prefilled with the transaction details
        if(transaction.currencyData?.taskId.isNullOrEmpty()) {
            bundle = MessagesFragment.buildChatBundle(
                text = context.getString(StringIds.transactionChatMessage, transaction.docNumber, MoneyFormatter.formatMoney(transaction.amount)),
                autoSend = false
            )
        } else {
            // Reached only when taskId is non-empty, so the !! cannot throw here. The messages
            // screen opens on a search for that task id instead of a new prefilled chat.
            bundle = MessagesFragment.buildSearchBundle(query = transaction.currencyData?.taskId!!)
        }

        val command = NavigationCommand(
            navController = NavigationHelper.findNavController(context),
            destinationId = ResourceIds.toMessages,
            args = bundle
        )
        navigationManager.navigate(command)
        // The detail window closes whichever of the two bundles was built.
        window.close()

    }
}
