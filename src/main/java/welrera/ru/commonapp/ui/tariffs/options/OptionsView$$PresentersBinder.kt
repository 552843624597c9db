/*
 * Describes OptionsView's two presenter fields to Moxy. Each holder creates its presenter through
 * its own provide method on the view and stores it in its own property, so the two presenters are
 * made and bound independently.
 */
package welrera.ru.commonapp.ui.tariffs.options

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OptionsView$$PresentersBinder` : PresenterBinder<OptionsView>() {

    class OptionsViewPresenterHolder :
        PresenterField<OptionsView>("optionsViewPresenter", null, OptionsViewPresenter::class.java) {

        override fun bind(target: OptionsView, presenter: MvpPresenter<*>) {
            target.optionsViewPresenter = presenter as OptionsViewPresenter
        }

        override fun providePresenter(delegateTag: OptionsView): MvpPresenter<*> {
            return delegateTag.provideOptionsViewPresenter()
        }
    }

    class ConnectOptionPresenterHolder :
        PresenterField<OptionsView>("connectOptionPresenter", null, ConnectOptionPresenter::class.java) {

        override fun bind(target: OptionsView, presenter: MvpPresenter<*>) {
            target.connectOptionPresenter = presenter as ConnectOptionPresenter
        }

        override fun providePresenter(delegateTag: OptionsView): MvpPresenter<*> {
            return delegateTag.provideConnectOptionPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in OptionsView>> {
        // Both holders are listed, one field per entry, and a new pair is made on each call.
        return listOf(OptionsViewPresenterHolder(), ConnectOptionPresenterHolder())
    }
}
