/*
 * Connects GeneralSbpSettingsFragment to Moxy. getPresenterFields reports a single field named
 * "presenter". Its binder builds the presenter through the fragment's providePresenter and writes
 * the result back into the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.sbp.settings

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `GeneralSbpSettingsFragment$$PresentersBinder` : PresenterBinder<GeneralSbpSettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in GeneralSbpSettingsFragment>> {
        return mutableListOf<PresenterField<in GeneralSbpSettingsFragment>>(
            PresenterFieldBinder()
        )
    }

    inner class PresenterFieldBinder : PresenterField<GeneralSbpSettingsFragment>(
        "presenter",
        null,
        GeneralSbpSettingsPresenter::class.java
    ) {

        override fun bind(target: GeneralSbpSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy handing back the instance that providePresenter below
            // created.
            target.presenter = presenter as GeneralSbpSettingsPresenter
        }

        override fun providePresenter(target: GeneralSbpSettingsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
