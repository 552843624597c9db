/*
 * Connects SendEmailFragment to Moxy. It lists one presenter field named presenter, gets the
 * instance from the fragment's createPresenter and assigns it to the fragment's presenter
 * property.
 */
package welrera.ru.commonapp.ui.sendEmailActivity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SendEmailFragment$$PresentersBinder` : PresenterBinder<SendEmailFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SendEmailFragment>> {
        return arrayListOf<PresenterField<in SendEmailFragment>>(PresenterFieldBinding())
    }

    // region MVP bindings
    inner class PresenterFieldBinding : PresenterField<SendEmailFragment>(
            "presenter", null, SendEmailFragmentPresenter::class.java
    ) {
        override fun bind(
                targetDelegate: SendEmailFragment,
                presenter: MvpPresenter<*>,
        ) {
            // The cast throws if Moxy passes a presenter of another type.
            targetDelegate.presenter = presenter as SendEmailFragmentPresenter
        }

        override fun providePresenter(delegate: SendEmailFragment): MvpPresenter<*> {
            // Presenter creation goes through the fragment's @ProvidePresenter method.
            return delegate.createPresenter()
        }
    }
    // endregion
}
