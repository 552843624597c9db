/*
 * Builds the transaction-detail action that opens an email form prefilled with the recipient's
 * contacts. A click calls NotifyRecipientPresenter.loadRecipientInfo. The presenter then drives
 * this view's NotifyRecipientView methods: showLoader and hideLoader go to the window's loader,
 * and on success showForm is called. showForm packs the data, ObdatorType.Recipient and the
 * transaction id into SendEmailFragment arguments, navigates to the send-email destination and
 * closes the window. Injection runs in init, before the delegate holder is created, because
 * providePresenter reads the injected provider.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction

import android.content.Context
import app.resources.DrawableRes2
import app.resources.ResourceIds
import app.resources.ResourceIds2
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

class NotifyRecipientActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: NotifyRecipientInjector,
    parentDelegate: MvpDelegate<*>,
    private val navigationManager: NavigationManager
) : BaseActionView(context, transaction, window), NotifyRecipientView {

    /**
     * Set by injector.inject in init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var providerPresenter: Provider<NotifyRecipientPresenter>

    @InjectPresenter
    lateinit var presenter: NotifyRecipientPresenter

    init {
        setIconRes(DrawableRes2.ic_notify)
        val label = context.getString(ResourceIds2.notify_recipient)
        setLabel(label)

        injector.inject(this)

        // created only for its side effect of linking this view to the parent delegate
        ViewDelegateHolder(this, parentDelegate)
    }

    override fun onClicked() {
        presenter.loadRecipientInfo(transaction)
    }

    override fun showLoader() {
        window.showLoader()
    }

    override fun hideLoader() {
        window.hideLoader()
    }

    /**
     * Values go to SendEmailParams by position as phone, email, message, which is not the email,
     * message, phone order of the form data.
     */
    override fun showForm(notifyRecipientFormData: NotifyRecipientPresenter.NotifyRecipientFormData) {
        val bundle = SendEmailFragment.createArgs(
            SendEmailParams(
                notifyRecipientFormData.phone,
                notifyRecipientFormData.email,
                notifyRecipientFormData.message,
                ObdatorType.Recipient,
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
        // Clears the loader before the window closes; the presenter's doFinally also requests
        // hideLoader when the stream ends.
        window.hideLoader()
        window.close()
    }

    /**
     * Moxy calls this to create the presenter, so each new instance comes from the injected
     * Provider.
     */
    @ProvidePresenter
    fun providePresenter(): NotifyRecipientPresenter {
        return providerPresenter.get()
    }
}
