/*
 * Tells Moxy how to create and attach WebEntryFragment's presenter: one field entry under the
 * WebEntryPresenter tag, created through the fragment's providePresenter.
 */
package welrera.ru.commonapp.ui.webEntry

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `WebEntryFragment$$PresentersBinder` : PresenterBinder<WebEntryFragment>() {
    inner class WebEntryPresenterField :
        PresenterField<WebEntryFragment>(
            "WebEntryPresenter",
            null,
            WebEntryPresenter::class.java,
        ) {
        override fun bind(
            target: WebEntryFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field's presenter comes from providePresenter, which
            // returns a WebEntryPresenter.
            target.presenter = presenter as WebEntryPresenter
        }

        override fun providePresenter(target: WebEntryFragment): MvpPresenter<*> =
            target.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in WebEntryFragment>> =
        mutableListOf(
            WebEntryPresenterField(),
        )
}
