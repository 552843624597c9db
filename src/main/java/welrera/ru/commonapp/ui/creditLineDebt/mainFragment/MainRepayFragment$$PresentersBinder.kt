/*
 * Lets the Moxy delegate create and attach the presenter of MainRepayFragment. The only field
 * holder fills mMainRepayPresenter, and unlike the other binders it builds the presenter itself
 * instead of asking the fragment.
 */
package welrera.ru.commonapp.ui.creditLineDebt.mainFragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MainRepayFragment$$PresentersBinder` : PresenterBinder<MainRepayFragment>() {

    class MMainRepayPresenterHolder :
        PresenterField<MainRepayFragment>("mMainRepayPresenter", null, MainRepayPresenter::class.java) {

        override fun bind(target: MainRepayFragment, presenter: MvpPresenter<*>) {
            target.mMainRepayPresenter = presenter as MainRepayPresenter
        }

        override fun providePresenter(delegateTag: MainRepayFragment): MvpPresenter<*> {
            // Uses the no-argument constructor, so nothing from the fragment reaches the presenter
            // when it is created.
            return MainRepayPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in MainRepayFragment>> {
        return listOf(MMainRepayPresenterHolder())
    }
}
