/*
 * Moxy uses this binder to fill CreateCardHostFragment.presenter. The single field entry gets an
 * instance from the fragment's createPresenter, and bind stores it in the fragment, casting it to
 * CreateCardPresenter.
 */
package welrera.ru.commonapp.ui.card.createcard

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Binds the presenter field of CreateCardHostFragment for Moxy
class `CreateCardHostFragment$$PresentersBinder` : PresenterBinder<CreateCardHostFragment>() {

	override fun getPresenterFields(): List<PresenterField<in CreateCardHostFragment>> {
		val presenterBinds: ArrayList<PresenterField<in CreateCardHostFragment>> = ArrayList(1)
		presenterBinds.add(PresenterBinding())
		return presenterBinds
	}

	inner class PresenterBinding : PresenterField<CreateCardHostFragment>(
		"presenter",
		null,
		CreateCardPresenter::class.java
	) {

		override fun bind(target: CreateCardHostFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as CreateCardPresenter
		}

		override fun providePresenter(delegated: CreateCardHostFragment): MvpPresenter<*> =
			delegated.createPresenter()
	}
}
