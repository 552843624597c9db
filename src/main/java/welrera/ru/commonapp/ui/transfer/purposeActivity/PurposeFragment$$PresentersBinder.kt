/*
 * Registers with Moxy the fragment's single presenter field, named "presenter". Moxy calls
 * providePresenter to create an instance and bind to assign it back to the fragment. The list
 * holds exactly this one entry.
 */
package welrera.ru.commonapp.ui.transfer.purposeActivity

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PurposeFragment$$PresentersBinder` : PresenterBinder<PurposeFragment>() {

  override fun getPresenterFields(): List<PresenterField<in PurposeFragment>> {
    val presenters = ArrayList<PresenterField<in PurposeFragment>>(1)
    presenters.add(PresenterFieldImpl())

    return presenters
  }

  inner class PresenterFieldImpl :
    PresenterField<PurposeFragment>(
      "presenter",
      null,
      PurposeFragmentPresenter::class.java,
    ) {

    override fun bind(target: PurposeFragment, presenter: MvpPresenter<*>?) {
      // The cast requires that the bound presenter be a PurposeFragmentPresenter.
      target.presenter = presenter as PurposeFragmentPresenter
    }

    override fun providePresenter(target: PurposeFragment) = target.providePresenter()
  }
}
