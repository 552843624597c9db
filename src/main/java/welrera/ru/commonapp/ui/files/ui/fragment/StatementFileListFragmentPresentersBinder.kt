/*
 * Tells Moxy how to fill StatementFileListFragment's presenter. A single PresenterField for the
 * field named presenter, with a null tag, creates the instance through the fragment's
 * createPresenter and assigns it back with a cast.
 */
package welrera.ru.commonapp.ui.files.ui.fragment

import welrera.ru.commonapp.ui.files.presentation.presenter.StatementFileListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `StatementFileListFragment$$PresentersBinder` : PresenterBinder<StatementFileListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in StatementFileListFragment>> {
        return mutableListOf(PresenterFieldBinding())

    }

    /**
     * The field name, null tag and presenter class passed here describe the one presenter this
     * binder handles.
     */
    inner class PresenterFieldBinding() : PresenterField<StatementFileListFragment>(
            "presenter",
            null,
            StatementFileListPresenter::class.java
    ) {


        override fun providePresenter(delegateProvider: StatementFileListFragment): MvpPresenter<*> {
            return delegateProvider.createPresenter()

        }


        override fun bind(thisRef: StatementFileListFragment, presenter: MvpPresenter<*>) {
            // The cast holds for instances made by providePresenter, since createPresenter returns
            // a StatementFileListPresenter.
            thisRef.presenter = presenter as StatementFileListPresenter

        }
    }

}
