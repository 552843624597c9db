/*
 * Tells Moxy that the fragment has one presenter field, named presenter, and how to fill it. New
 * instances are obtained through the fragment's providePresenter.
 */
package welrera.ru.commonapp.ui.redesignrequisites.creditline

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CreditLineFragment$$PresentersBinder` : PresenterBinder<CreditLineFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in CreditLineFragment>> = mutableListOf<PresenterField<in CreditLineFragment>>().apply {
    add(PresenterFieldImpl())
  }

  inner class PresenterFieldImpl : PresenterField<CreditLineFragment>("presenter", null, CreditLinePresenter::class.java) {
    override fun bind(thiz: CreditLineFragment, presenter: MvpPresenter<*>) {
      // The cast holds because the field is declared with CreditLinePresenter as its type.
      thiz.presenter = presenter as CreditLinePresenter
    }

    override fun providePresenter(delegated: CreditLineFragment): MvpPresenter<*> = delegated.providePresenter()
  }}
