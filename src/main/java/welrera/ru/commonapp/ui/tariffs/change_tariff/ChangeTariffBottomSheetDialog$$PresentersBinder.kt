/*
 * Binds ChangeTariffBottomSheetDialog's changeTariffPresenter field for Moxy: the single holder
 * has the dialog build the presenter through createPresenter, and bind stores the result in that
 * field.
 */
package welrera.ru.commonapp.ui.tariffs.change_tariff

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.tariffs.change_tariff.presentation.presenter.ChangeTariffPresenter

class `ChangeTariffBottomSheetDialog$$PresentersBinder` : PresenterBinder<ChangeTariffBottomSheetDialog>() {

    class ChangeTariffPresenterHolder :
        PresenterField<ChangeTariffBottomSheetDialog>("changeTariffPresenter", null, ChangeTariffPresenter::class.java) {

        override fun bind(target: ChangeTariffBottomSheetDialog, presenter: MvpPresenter<*>) {
            // The field name given to the holder and the property written here must refer to the
            // same field.
            target.changeTariffPresenter = presenter as ChangeTariffPresenter
        }

        override fun providePresenter(delegateTag: ChangeTariffBottomSheetDialog): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ChangeTariffBottomSheetDialog>> {
        return listOf(ChangeTariffPresenterHolder())
    }
}
