/*
 * Lets Moxy create and inject the presenter of CancelRegularActionView. getPresenterFields returns
 * a list with one field. Moxy gets the presenter from the view's createPresenter under the tag
 * CancelRegularActionPresenter and then assigns it through bind.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CancelRegularActionView$$PresentersBinder` : PresenterBinder<CancelRegularActionView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CancelRegularActionView>> {
        val arrayList: ArrayList<PresenterField<in CancelRegularActionView>> = ArrayList(1)
        arrayList.add(RegularPresenterField())
        return arrayList
    }

    /**
     * Declared inner, so each instance belongs to a binder, and getPresenterFields creates it from
     * the current one.
     */
    inner class RegularPresenterField : PresenterField<CancelRegularActionView>("CancelRegularActionPresenter", null, CancelRegularActionPresenter::class.java) {

        override fun bind(delegateProvider: CancelRegularActionView, presenter: MvpPresenter<*>) {
            // The presenter here is the one providePresenter returned, so this cast holds.
            delegateProvider.presenter = presenter as CancelRegularActionPresenter
        }

        override fun providePresenter(delegateProvider: CancelRegularActionView): MvpPresenter<*> = delegateProvider.createPresenter()
    }
}
