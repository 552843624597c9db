/*
 * Tells Moxy how to fill OfferCashbackFragment's cashbackPresenter. The single field entry is
 * declared with tag cashbackPresenter and class OfferCashbackPresenter, and it obtains the
 * instance through the fragment's providePresenter. bind casts the presenter and writes it into
 * the lateinit field, and getPresenterFields returns a new list holding only that entry.
 */
package welrera.ru.commonapp.ui.offers.ui

import welrera.ru.commonapp.ui.offers.presentation.presenter.OfferCashbackPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OfferCashbackFragment$$PresentersBinder` : PresenterBinder<OfferCashbackFragment>() {
    inner class CashbackPresenterField : PresenterField<OfferCashbackFragment>(
            "cashbackPresenter", null, OfferCashbackPresenter::class.java) {

        override fun bind(target: OfferCashbackFragment, presenter: MvpPresenter<*>) {
            target.cashbackPresenter = presenter as OfferCashbackPresenter
        }

        override fun providePresenter(target: OfferCashbackFragment): MvpPresenter<*> = target.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in OfferCashbackFragment>> {
        val presenters = mutableListOf<PresenterField<in OfferCashbackFragment>>()

        presenters.add(CashbackPresenterField())
        return presenters
    }
}
