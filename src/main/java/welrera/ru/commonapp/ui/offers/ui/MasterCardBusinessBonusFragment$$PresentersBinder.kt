/*
 * Connects MasterCardBusinessBonusFragment to its presenter for Moxy. One PresenterFieldBinding
 * creates the presenter through the fragment's providePresenter, and bind stores it in the
 * fragment's presenter field. PresenterFieldBinding is an inner class, so each instance also holds
 * a reference to the binder that created it. getPresenterFields builds a new list on every call.
 */
package welrera.ru.commonapp.ui.offers.ui

import welrera.ru.commonapp.ui.offers.presentation.presenter.MasterCardBusinessBonusPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MasterCardBusinessBonusFragment$$PresentersBinder` : PresenterBinder<MasterCardBusinessBonusFragment>() {

	inner class PresenterFieldBinding :
			PresenterField<MasterCardBusinessBonusFragment>("presenter", null, MasterCardBusinessBonusPresenter::class.java) {

		override fun bind(target: MasterCardBusinessBonusFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MasterCardBusinessBonusPresenter
        }

        override fun providePresenter(target: MasterCardBusinessBonusFragment) = target.providePresenter()

	}

	/**
	 * A fresh list is returned with this fragment's only presenter field.
	 */
	override fun getPresenterFields(): MutableList<PresenterField<in MasterCardBusinessBonusFragment>> {
		val list = mutableListOf<PresenterField<in MasterCardBusinessBonusFragment>>()
		list += PresenterFieldBinding()
		return list
	}

}
