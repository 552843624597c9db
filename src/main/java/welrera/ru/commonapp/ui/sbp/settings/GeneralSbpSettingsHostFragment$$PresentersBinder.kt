/*
 * Moxy presenter binder for GeneralSbpSettingsHostFragment, with one untagged field named
 * presenter and typed SbpSettingsPresenter. The fragment's createPresenter method builds the
 * presenter. Bind casts the presenter Moxy passes back to that type before assigning it.
 */
package welrera.ru.commonapp.ui.sbp.settings

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `GeneralSbpSettingsHostFragment$$PresentersBinder` : PresenterBinder<GeneralSbpSettingsHostFragment>() {

    class PresenterHolder :
        PresenterField<GeneralSbpSettingsHostFragment>("presenter", null, SbpSettingsPresenter::class.java) {

        override fun bind(target: GeneralSbpSettingsHostFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SbpSettingsPresenter
        }

        override fun providePresenter(delegateTag: GeneralSbpSettingsHostFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in GeneralSbpSettingsHostFragment>> {
        return listOf(PresenterHolder())
    }
}
