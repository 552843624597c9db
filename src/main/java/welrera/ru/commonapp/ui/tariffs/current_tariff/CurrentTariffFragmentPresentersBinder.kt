/*
 * Moxy presenter binder for CurrentTariffFragment. getPresenterFields returns a single entry for
 * the "presenter" property: its providePresenter delegates to the fragment's providePresenter, and
 * its bind casts the created MvpPresenter to CurrentTariffPresenter and assigns it to
 * target.presenter.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CurrentTariffFragment$$PresentersBinder` : PresenterBinder<CurrentTariffFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CurrentTariffFragment>> =
        mutableListOf<PresenterField<in CurrentTariffFragment>>(
            PresenterFieldBinding()
        )

    inner class PresenterFieldBinding : PresenterField<CurrentTariffFragment>(
        "presenter",
        null,
        CurrentTariffPresenter::class.java
    ) {
        override fun bind(
            target: CurrentTariffFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as CurrentTariffPresenter
        }

        override fun providePresenter(delegated: CurrentTariffFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
