/*
 * Gives Moxy the one presenter field of RepeatBilledRefillActionView, under the tag its
 * annotations use. The field asks the view to create the presenter and, on bind, casts it to
 * RepeatActionPresenter and stores it in the view's lateinit presenter, which onClicked reads.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatBilledRefillAction

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RepeatBilledRefillActionView$$PresentersBinder` : PresenterBinder<RepeatBilledRefillActionView>() {


	inner class RepeatBilledRefillPresenterField
		: PresenterField<RepeatBilledRefillActionView>("RepeatBilledRefillActionPresenter", null, RepeatActionPresenter::class.java) {

		override fun bind(target: RepeatBilledRefillActionView, presenter: MvpPresenter<*>?) {
			target.presenter = presenter as RepeatActionPresenter
		}

		override fun providePresenter(delegateTarget: RepeatBilledRefillActionView): MvpPresenter<*> {
			return delegateTarget.providePresenter()
		}
	}

	/**
	 * A new one-element list is built on every call.
	 */
	override fun getPresenterFields(): MutableList<PresenterField<in RepeatBilledRefillActionView>> {
		val list = ArrayList<PresenterField<in RepeatBilledRefillActionView>>(1)
		list.add(RepeatBilledRefillPresenterField())
		return list
	}
}
