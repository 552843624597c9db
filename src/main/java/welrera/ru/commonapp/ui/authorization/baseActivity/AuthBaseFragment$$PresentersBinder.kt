package welrera.ru.commonapp.ui.authorization.baseActivity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AuthBasePresenter

/**
 * Moxy finds this binder by the `AuthBaseFragment$$PresentersBinder` name, so it must not be
 * renamed.
 */
class `AuthBaseFragment$$PresentersBinder` : PresenterBinder<AuthBaseFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AuthBaseFragment>> {
        return mutableListOf(BasePresenterField())
    }

    inner class BasePresenterField :
        PresenterField<AuthBaseFragment>("presenter", null, AuthBasePresenter::class.java) {

        override fun bind(view: AuthBaseFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as AuthBasePresenter
        }

        /**
         * Delegates to createPresenter, so the presenter comes from the app component.
         */
        override fun providePresenter(view: AuthBaseFragment): MvpPresenter<*> = view.createPresenter()
    }
}
