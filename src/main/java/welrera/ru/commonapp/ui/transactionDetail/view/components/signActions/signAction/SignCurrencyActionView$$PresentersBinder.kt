/*
 * Lets Moxy create and inject SignCurrencyActionView's SignActionPresenter. getPresenterFields
 * builds a fresh list holding one field. Moxy calls that field's providePresenter, which defers to
 * the view's own providePresenter, and then calls bind, which casts the result and stores it on
 * the view.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Hands Moxy the single presenter field of SignCurrencyActionView, named "presenter", with no tag.
 */
class `SignCurrencyActionView$$PresentersBinder` : PresenterBinder<SignCurrencyActionView>() {

    override fun getPresenterFields(): List<PresenterField<in SignCurrencyActionView>> {
        val result = mutableListOf<PresenterField<in SignCurrencyActionView>>()

        val presenterField = SignActionPresenterField()
        result.add(presenterField)

        return result
    }

    /**
     * Declared inner, so it is created through a binder instance, as getPresenterFields does.
     */
    inner class SignActionPresenterField :
        PresenterField<SignCurrencyActionView>("presenter", null, SignActionPresenter::class.java) {

        override fun bind(targetView: SignCurrencyActionView, presenter: MvpPresenter<*>) {
            targetView.presenter = presenter as SignActionPresenter
        }

        override fun providePresenter(targetView: SignCurrencyActionView): MvpPresenter<*> {
            return targetView.providePresenter()
        }
    }
}
