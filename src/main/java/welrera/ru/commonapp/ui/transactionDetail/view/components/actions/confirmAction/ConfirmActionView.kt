/*
 * A clickable action that confirms one transaction from the transaction detail window. At
 * construction it sets its icon and label, injects its dependencies, and attaches to the parent
 * Moxy delegate so that its presenter gets bound. A click goes to
 * ConfirmActionPresenter.confirmTransaction. The presenter answers through showSuccess, which
 * shows a success banner and closes the window, or through onError, which hands the error to the
 * window.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction

import android.content.Context

import app.resources.DrawableRes2

import javax.inject.Provider

import javax.inject.Inject

import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView

import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ConfirmActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    confirmActionInjector: ConfirmActionInjector,
    parentDelegate: MvpDelegate<*>,
) : BaseActionView(context, transaction, window), ConfirmActionMvpView {

    /**
     * Filled by the injector and read by providePresenter, so each new presenter comes from the DI
     * graph.
     */
    @Inject
    lateinit var presenterProvider: Provider<ConfirmActionPresenter>

    @InjectPresenter(tag = "ConfirmActionPresenter")
    lateinit var presenter: ConfirmActionPresenter

    init {
        setIconRes(DrawableRes2.check_light)
        setLabel(
            if (transaction.isTransferBetweenOwnAccounts) {
                "Подтвердить"
            } else {
                "Подтвердить платёж"
            }
        )
        // Injection must come before ViewDelegateHolder, because binding the presenter calls
        // providePresenter, which reads presenterProvider. In the other order that lateinit field
        // would not yet be set.
        confirmActionInjector.inject(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    override fun showSuccess(text: String) {
        // The banner is skipped when context is null, but the window still closes.
        context?.let {
            NotificationBanner(it)
                .Builder()
                .apply {
                    setType(NotificationBannerView.NotificationType.SUCCESS)
                    setMessage(text)
                }
                .show(true)
        }
        // Closing after success takes the user out of the detail window for the transaction that
        // was just confirmed.
        window.close()
    }

    override fun onError(t: Throwable) {
        // The window stays open and shows the error, so the action can be tapped again.
        window.showError(t)
    }

    @ProvidePresenter(tag = "ConfirmActionPresenter")
    fun providePresenter(): ConfirmActionPresenter = presenterProvider.get()

    /**
     * Multiple taps are harmless because the presenter ignores calls while a request is running.
     */
    override fun onClicked() {
        presenter.confirmTransaction(transaction)
    }
}
