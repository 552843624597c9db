/*
 * Tells Moxy how to create and attach InfoContact's single presenter. getPresenterFields lists one
 * field: its providePresenter builds a fresh InfoContactPresenter, and its bind writes that
 * presenter into the fragment's infoContactPresenter property.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info

import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.presenter.InfoContactPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InfoContact$$PresentersBinder` : PresenterBinder<InfoContact>() {

    override fun getPresenterFields(): MutableList<PresenterField<in InfoContact>> {
        return ArrayList<PresenterField<in InfoContact>>(1).apply {
            add(InfoContactPresenterField())
        }
    }

    inner class InfoContactPresenterField : PresenterField<InfoContact>(
            "infoContactPresenter",
            null,
            InfoContactPresenter::class.java) {

        override fun bind(target: InfoContact, presenter: MvpPresenter<*>) {
            // The cast holds because this field's providePresenter returns only
            // InfoContactPresenter instances.
            target.infoContactPresenter = presenter as InfoContactPresenter
        }

        /**
         * Creates the presenter with no arguments; the obdator arrives later through
         * setObdator.
         */
        override fun providePresenter(delegateTag: InfoContact): MvpPresenter<*> {
            return InfoContactPresenter()
        }
    }

}
