/*
 * An action button that confirms a payment clarification for the shown transaction. It sets its
 * icon and label, injects its dependencies, then attaches to the parent delegate so Moxy binds
 * ConfirmClarifyActionPresenter. A click starts the confirmation. Success shows a banner and
 * closes the window, and failure sends the error to the window.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction

import android.content.Context

import app.resources.DrawableRes2

import javax.inject.Provider

import javax.inject.Inject

import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction.ConfirmActionMvpView
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView

import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The constructor takes the clarify injector but implements the shared ConfirmActionMvpView. That
 * is why the presenter's view state can be ConfirmActionViewState.
 */
class ConfirmClarifyActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    confirmActionInjector: ConfirmClarifyActionInjector,
    parentDelegate: MvpDelegate<*>,
) : BaseActionView(context, transaction, window), ConfirmActionMvpView {

    @Inject
    lateinit var presenterProvider: Provider<ConfirmClarifyActionPresenter>

    @InjectPresenter(tag = "ConfirmClarifyActionPresenter")
    lateinit var presenter: ConfirmClarifyActionPresenter

    init {
        setIconRes(DrawableRes2.check_light)
        setLabel(
            if (transaction.isTransferBetweenOwnAccounts) {
                "Подтвердить"
            } else {
                "Подтвердить платёж"
            }
        )
        // This must run before ViewDelegateHolder, which triggers presenter creation through
        // presenterProvider.
        confirmActionInjector.inject(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    override fun showSuccess(text: String) {
        // With no context, no banner is shown, but the window is still closed.
        context?.let {
            NotificationBanner(it)
                .Builder()
                .apply {
                    setType(NotificationBannerView.NotificationType.SUCCESS)
                    setMessage(text)
                }
                .show(true)
        }
        // Any status change that the presenter made to the transaction has already happened by
        // this point.
        window.close()
    }

    override fun onError(t: Throwable) {
        window.showError(t)
    }

    @ProvidePresenter(tag = "ConfirmClarifyActionPresenter")
    fun providePresenter(): ConfirmClarifyActionPresenter = presenterProvider.get()

    /**
     * The presenter uses its in-progress flag to ignore clicks while a request is pending.
     */
    override fun onClicked() {
        presenter.confirmTransaction(transaction)
    }
}
