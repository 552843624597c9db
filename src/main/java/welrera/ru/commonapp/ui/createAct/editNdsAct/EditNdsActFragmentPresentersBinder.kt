/*
 * Supplies the fragment's presenter field: it creates a fresh EditNdsActPresenter and assigns it
 * to the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.createAct.editNdsAct

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EditNdsActFragment$$PresentersBinder` : PresenterBinder<EditNdsActFragment>() {

  inner class PresenterFieldBinding : PresenterField<EditNdsActFragment>(
    "presenter",
    null,
    EditNdsActPresenter::class.java
  ) {
    override fun providePresenter(delegateTo: EditNdsActFragment): MvpPresenter<*> {
      return EditNdsActPresenter()
    }

    override fun bind(delegateTo: EditNdsActFragment, presenter: MvpPresenter<*>) {
      // The unchecked cast throws if a presenter of another type is handed in.
      delegateTo.presenter = presenter as EditNdsActPresenter
    }
  }

  override fun getPresenterFields(): MutableList<PresenterField<in EditNdsActFragment>> {
    return mutableListOf(PresenterFieldBinding())
  }
}
