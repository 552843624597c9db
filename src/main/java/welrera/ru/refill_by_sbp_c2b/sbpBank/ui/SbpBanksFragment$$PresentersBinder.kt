/*
 * Connects SbpBanksFragment's presenter property to Moxy. getPresenterFields returns one binding,
 * which creates the presenter through the fragment's providePresenter and then writes the instance
 * Moxy hands back into the fragment's presenter field.
 */
package welrera.ru.refill_by_sbp_c2b.sbpBank.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

internal class `SbpBanksFragment$$PresentersBinder` : PresenterBinder<SbpBanksFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SbpBanksFragment>> = listOf(
        PresenterBinding()
    )

    inner class PresenterBinding : PresenterField<SbpBanksFragment>(
        "presenter",
        null,
        SbpBanksPresenter::class.java
    ) {
        override fun bind(target: SbpBanksFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with the SbpBanksPresenter class.
            target.presenter = presenter as SbpBanksPresenter
        }

        override fun providePresenter(delegateOnly: SbpBanksFragment): MvpPresenter<*> {
            return delegateOnly.providePresenter()
        }
    }
}
