/*
 * Gives Moxy the one presenter field of GardeNixActionView, which asks the view itself to create
 * the presenter. bind casts whatever Moxy supplies to RepeatActionPresenter and stores it in the
 * view's lateinit presenter field, which onClicked reads.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.gardeNixAction

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds the tagged presenter to GardeNixActionView. The tag must match that view's
 * annotations.
 */
class `GardeNixActionView$$PresentersBinder` : PresenterBinder<GardeNixActionView>() {


	inner class GardeNixPresenterField
		: PresenterField<GardeNixActionView>("GardeNixActionPresenter", null, RepeatActionPresenter::class.java) {

		override fun bind(target: GardeNixActionView, presenter: MvpPresenter<*>?) {
			target.presenter = presenter as RepeatActionPresenter
		}

		override fun providePresenter(delegateTarget: GardeNixActionView): MvpPresenter<*> {
			return delegateTarget.providePresenter()
		}
	}

	/**
	 * A new one-element list is built on every call.
	 */
	override fun getPresenterFields(): MutableList<PresenterField<in GardeNixActionView>> {
		val list = ArrayList<PresenterField<in GardeNixActionView>>(1)
		list.add(GardeNixPresenterField())
		return list
	}
}
