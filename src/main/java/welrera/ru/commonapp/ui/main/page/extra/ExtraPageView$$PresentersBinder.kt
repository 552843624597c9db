/*
 * Declares to Moxy the one presenter field of ExtraPageView, tagged "presenter" with a null
 * presenter ID, filled with an ExtraPagePresenter from the view's createPresenter.
 */
package welrera.ru.commonapp.ui.main.page.extra

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ExtraPageView$$PresentersBinder` : PresenterBinder<ExtraPageView>() {

    class PresenterHolder :
        PresenterField<ExtraPageView>("presenter", null, ExtraPagePresenter::class.java) {

        override fun bind(target: ExtraPageView, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for a presenter of any other class.
            target.presenter = presenter as ExtraPagePresenter
        }

        override fun providePresenter(delegateTag: ExtraPageView): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ExtraPageView>> {
        return listOf(PresenterHolder())
    }
}
