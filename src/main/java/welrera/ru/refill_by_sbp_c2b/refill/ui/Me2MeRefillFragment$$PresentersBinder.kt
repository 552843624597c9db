/*
 * Binds the presenter of Me2MeRefillFragment for Moxy. getPresenterFields returns a new
 * single-entry list on each call; that entry asks the fragment to build the presenter, then casts
 * it into the fragment's presenter property.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.Me2MeRefillPresenter

class `Me2MeRefillFragment$$PresentersBinder` : PresenterBinder<Me2MeRefillFragment>() {

    /**
     * Nested rather than inner, so it is created without a binder instance.
     */
    class PresenterHolder :
        PresenterField<Me2MeRefillFragment>("presenter", null, Me2MeRefillPresenter::class.java) {

        override fun bind(target: Me2MeRefillFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as Me2MeRefillPresenter
        }

        override fun providePresenter(delegateTag: Me2MeRefillFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in Me2MeRefillFragment>> {
        return listOf(PresenterHolder())
    }
}
