/*
 * Adds the sender-notify action to the transaction detail window. A click asks
 * NotifySenderPresenter for the sender's contacts, and the loader is shown and hidden through the
 * window. showForm opens the send-email screen with ObdatorType.Sender and the transaction id,
 * then closes the window. Field injection happens in init before the delegate holder links the
 * view, so providePresenter can read the provider.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction

import android.content.Context
import app.resources.DrawableRes2
import app.resources.ResourceIds
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.sendEmailActivity.ObdatorType
import welrera.ru.commonapp.ui.sendEmailActivity.SendEmailFragment
import welrera.ru.commonapp.ui.sendEmailActivity.SendEmailParams
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.findNavController
import javax.inject.Provider

/**
 * Same flow as the recipient action, but the contacts come from the obdator summary and the
 * form opens with ObdatorType.Sender.
 */
class NotifySenderActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: NotifySenderInjector,
    parentDelegate: MvpDelegate<*>,
    private val navigationManager: NavigationManager
) : BaseActionView(context, transaction, window), NotifySenderView {

    /**
     * Set by injector.inject in init; providePresenter fails with
     * UninitializedPropertyAccessException if it is read first.
     */
    @Inject
    lateinit var presenterProvider: Provider<NotifySenderPresenter>

    /**
     * This tag matches the one on providePresenter, so Moxy pairs this field with that factory.
     */
    @InjectPresenter(tag = "NotifySenderPresenter")
    lateinit var presenter: NotifySenderPresenter

    init {
        setIconRes(DrawableRes2.ic_notify)
        setLabel("Уведомить отправителя")

        injector.inject(this)

        // created only for its side effect of linking this view to the parent delegate
        ViewDelegateHolder(this, parentDelegate)
    }

    /**
     * The transaction must carry obdatorData with an obdatorId, or the presenter throws before any
     * request is made.
     */
    override fun onClicked() {
        presenter.loadSenderInfo(transaction)
    }

    override fun showLoader() {
        window.showLoader()
    }

    override fun hideLoader() {
        window.hideLoader()
    }

    /**
     * Values go to SendEmailParams by position as phone, email, message.
     */
    override fun showForm(notifyRecipientFormData: NotifySenderPresenter.NotifySenderFormData) {
        val bundle = SendEmailFragment.createArgs(
            SendEmailParams(
                notifyRecipientFormData.phone,
                notifyRecipientFormData.email,
                notifyRecipientFormData.message,
                ObdatorType.Sender,
                transaction.id
            )
        )
        navigationManager.navigate(
            NavigationCommand(
                navController = findNavController(context),
                destinationId = ResourceIds.action_send_email,
                args = bundle
            )
        )
        // Clears the loader before the window closes; the presenter's doFinally requests
        // hideLoader as well.
        window.hideLoader()
        window.close()
    }

    @ProvidePresenter(tag = "NotifySenderPresenter")
    fun providePresenter(): NotifySenderPresenter {
        return presenterProvider.get()
    }
}
