/*
 * Binds the presenter of RallaRexFragment for Moxy. Its single entry is named "presenter" and has
 * a null tag; it takes the instance the fragment builds in providePresenter and casts it into the
 * fragment's presenter property.
 */
package welrera.ru.payments.obdator_payments.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `RallaRexFragment$$PresentersBinder` : PresenterBinder<RallaRexFragment>() {

	override fun getPresenterFields() : List<PresenterField<in RallaRexFragment>> {
		// The capacity of one fits the single entry added below.
		val presenterBinders = ArrayList<PresenterField<in RallaRexFragment>>(1)

		presenterBinders.add(PresenterFieldBinding())
		return presenterBinders
	}

	open inner class PresenterFieldBinding : PresenterField<RallaRexFragment>("presenter", null, RallaRexPresenter::class.java) {
		override fun bind(target: RallaRexFragment, presenter : MvpPresenter<*>) {
			target.presenter = presenter as RallaRexPresenter
		}

		override fun providePresenter(target: RallaRexFragment) : MvpPresenter<*> {
			return target.providePresenter()
		}
	}

}
