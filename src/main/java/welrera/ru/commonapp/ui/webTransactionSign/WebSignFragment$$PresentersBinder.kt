package welrera.ru.commonapp.ui.webTransactionSign

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField


/**
 * Moxy finds this binder by the `WebSignFragment$$PresentersBinder` name, so it must not be renamed.
 */
class `WebSignFragment$$PresentersBinder` : PresenterBinder<WebSignFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WebSignFragment>> {
        return mutableListOf(SignPresenterField())
    }

    inner class SignPresenterField :
        PresenterField<WebSignFragment>("presenter", null, WebSignPresenter::class.java) {

        override fun bind(view: WebSignFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as WebSignPresenter
        }

        /**
         * Delegates to createSignPresenter, so the presenter comes from the DI component.
         */
        override fun providePresenter(view: WebSignFragment): MvpPresenter<*> = view.createSignPresenter()
    }
}
