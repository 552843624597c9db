/*
 * Tells Moxy that SignActionView has one presenter, tagged SignActionPresenter, which the view's
 * createPresenter creates and bind assigns to its presenter property.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SignActionView$$PresentersBinder` : PresenterBinder<SignActionView>() {

    inner class SignActionPresenterField : PresenterField<SignActionView>(
            "SignActionPresenter",
            null,
            SignActionPresenter::class.java) {

        /**
         * The cast holds because providePresenter returns the view's SignActionPresenter.
         */
        public override fun bind(target: SignActionView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SignActionPresenter
        }

        public override fun providePresenter(target: SignActionView): MvpPresenter<*> {
            return target.createPresenter()
        }
    }

    public override fun getPresenterFields(): List<PresenterField<in SignActionView>> {
        return arrayListOf(SignActionPresenterField())
    }
}
