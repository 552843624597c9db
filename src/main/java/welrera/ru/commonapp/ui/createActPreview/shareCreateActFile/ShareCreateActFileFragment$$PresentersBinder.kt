/*
 * Lets the Moxy delegate create and attach the presenter of ShareCreateActFileFragment. A single
 * field holder, tagged with the property name "presenter", gets the instance from the fragment's
 * providePresenter and stores it back on the fragment.
 */
package welrera.ru.commonapp.ui.createActPreview.shareCreateActFile

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ShareCreateActFileFragment$$PresentersBinder` : PresenterBinder<ShareCreateActFileFragment>() {

    class PresenterHolder :
        PresenterField<ShareCreateActFileFragment>("presenter", null, ShareCreateActFilePresenter::class.java) {

        override fun bind(target: ShareCreateActFileFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter handed in is of another type.
            target.presenter = presenter as ShareCreateActFilePresenter
        }

        override fun providePresenter(delegateTag: ShareCreateActFileFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ShareCreateActFileFragment>> {
        return listOf(PresenterHolder())
    }
}
