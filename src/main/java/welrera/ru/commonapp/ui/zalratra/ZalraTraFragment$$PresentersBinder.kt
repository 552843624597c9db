/*
 * Lets Moxy create and attach the presenter of ZalraTraFragment. Its single field, tagged
 * "presenter", gets an instance from the fragment's createPresenter and binds it by assigning the
 * fragment's presenter property. The fragment's provider must therefore be injected before this
 * runs.
 */
package welrera.ru.commonapp.ui.zalratra

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ZalraTraFragment$$PresentersBinder` : PresenterBinder<ZalraTraFragment>() {

    override fun getPresenterFields() =
        arrayListOf<PresenterField<in ZalraTraFragment>>(
            ZalraTraPresenterField()
        )

    inner class ZalraTraPresenterField : PresenterField<ZalraTraFragment>(
        "presenter", null, ZalraTraPresenter::class.java
    ) {
        override fun bind(
            target: ZalraTraFragment,
            presenterField: MvpPresenter<*>
        ) {
            target.presenter = presenterField as ZalraTraPresenter
        }

        override fun providePresenter(delegateView: ZalraTraFragment) =
            delegateView.createPresenter()
    }
}
