/*
 * Moxy presenter binder for SbpSettingsDefaultBankFragment, reporting one untagged field named
 * presenter. The holder obtains the presenter from the fragment's providePresenter method. Bind
 * stores the presenter Moxy passes back after casting it to SbpSettingsDefaultBankPresenter.
 */
package welrera.ru.commonapp.ui.sbp.settings

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SbpSettingsDefaultBankFragment$$PresentersBinder` : PresenterBinder<SbpSettingsDefaultBankFragment>() {

    class PresenterHolder :
        PresenterField<SbpSettingsDefaultBankFragment>("presenter", null, SbpSettingsDefaultBankPresenter::class.java) {

        override fun bind(target: SbpSettingsDefaultBankFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SbpSettingsDefaultBankPresenter
        }

        override fun providePresenter(delegateTag: SbpSettingsDefaultBankFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SbpSettingsDefaultBankFragment>> {
        return listOf(PresenterHolder())
    }
}
