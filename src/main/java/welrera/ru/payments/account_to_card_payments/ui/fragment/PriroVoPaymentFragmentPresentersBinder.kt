/*
 * Connects the fragment's presenter property to Moxy. getPresenterFields returns a single
 * PresenterField for the "presenter" property, passing null as its tag. Moxy obtains the instance
 * through that field's providePresenter, which calls the fragment's providePresenter, and bind
 * then writes it into fragment.presenter.
 */
package welrera.ru.payments.account_to_card_payments.ui.fragment

import welrera.ru.payments.account_to_card_payments.presentation.presenter.PriroVoPaymentsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `PriroVoPaymentFragment$$PresentersBinder` : PresenterBinder<PriroVoPaymentFragment>() {

	override fun getPresenterFields() : List<PresenterField<in PriroVoPaymentFragment>> {
		// Capacity 1 matches the single presenter field added below.
		val presenterBinders = ArrayList<PresenterField<in PriroVoPaymentFragment>>(1)

		presenterBinders.add(PresenterFieldBinding())
		return presenterBinders
	}

	open inner class PresenterFieldBinding : PresenterField<PriroVoPaymentFragment>("presenter", null, PriroVoPaymentsPresenter::class.java) {
		override fun bind(target: PriroVoPaymentFragment, presenter : MvpPresenter<*>) {
			// The cast expects the presenter Moxy passes here to be the one returned by
			// providePresenter.
			target.presenter = presenter as PriroVoPaymentsPresenter
		}

		override fun providePresenter(target: PriroVoPaymentFragment) : MvpPresenter<*> {
			return target.providePresenter()
		}
	}

}
