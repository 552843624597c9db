/*
 * Tells Moxy how to fill the presenter field of PeriodFilterFragment. A single field entry names
 * the field, creates a new PeriodFilterPresenter when Moxy needs one, and assigns the instance
 * that Moxy hands back.
 */
package welrera.ru.commonapp.ui.filters.periodFilter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

public class `PeriodFilterFragment$$PresentersBinder` : PresenterBinder<PeriodFilterFragment>() {
  public inner class PresenterFieldBinding :
      PresenterField<PeriodFilterFragment>(
    "presenter",
    null,
    PeriodFilterPresenter::class.java
  ) {
    override fun bind(target: PeriodFilterFragment, presenter: MvpPresenter<*>) {
      // The cast holds because providePresenter only creates PeriodFilterPresenter instances.
      target.presenter = presenter as welrera.ru.commonapp.ui.filters.periodFilter.PeriodFilterPresenter
    }

    override fun providePresenter(delegate: PeriodFilterFragment):
        MvpPresenter<*> = PeriodFilterPresenter()
  }

  override fun getPresenterFields(): MutableList<PresenterField<in PeriodFilterFragment>> {
    val output = ArrayList<PresenterField<in PeriodFilterFragment>>(1)
    output.add(PresenterFieldBinding())
    return output
  }
}
