package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.sendToBankAction

import javax.inject.Provider as PresenterProvider
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ui.transactionItem.AbstractTransactionItemView

class SendToBankActionView protected constructor() : AbstractTransactionItemView(null, null, null),
    MvpView {

    /**
     * Must be assigned before Moxy creates the presenter, since providePresenter reads it.
     */
    lateinit var presenterProvider: PresenterProvider<SendToBankActionPresenter>

    /**
     * The tag must match the tag used by the presenters binder.
     */
    @InjectPresenter(tag = "SendToBankActionPresenter")
    lateinit var presenter: SendToBankActionPresenter

    override fun onItemClicked() {
        presenter.sendToBank(transactionHolder.shortTransactionInfo)
    }

    @ProvidePresenter(tag = "SendToBankActionPresenter")
    fun providePresenter(): SendToBankActionPresenter{
        return presenterProvider.get()
    }
}
