/*
 * Tells Moxy how to fill TariffDetailsBottomSheet's presenter field, using one PresenterField for
 * TariffDetailsPresenter. The instance comes from the sheet's own providePresenter and is assigned
 * with a cast. Both methods use !!, so a null sheet throws NullPointerException.
 */
package welrera.ru.commonapp.ui.tariffs.tariff_details

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TariffDetailsBottomSheet$$PresentersBinder` : PresenterBinder<TariffDetailsBottomSheet>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TariffDetailsBottomSheet>> {
        return arrayListOf(PresenterFieldBinder())
    }

    inner class PresenterFieldBinder : PresenterField<TariffDetailsBottomSheet>(
        "presenter",
        null,
        TariffDetailsPresenter::class.java
    ) {
        override fun bind(target: TariffDetailsBottomSheet?, presenter: MvpPresenter<*>?) {
            target!!.presenter = presenter as TariffDetailsPresenter
        }

        override fun providePresenter(delegated: TariffDetailsBottomSheet?): MvpPresenter<*>? {
            return delegated!!.providePresenter()
        }
    }
}
