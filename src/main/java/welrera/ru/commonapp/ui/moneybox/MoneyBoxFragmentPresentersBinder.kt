/*
 * Binds a Moxy presenter to the fragment's presenter field. Moxy asks providePresenter for an
 * instance, which comes from the fragment's Dagger provider, and then bind casts it and stores it
 * in fragment.presenter.
 */
package welrera.ru.commonapp.ui.moneybox

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Класс нужен для привязки презентера к полю фрагмента
 */
class `MoneyBoxFragment$$PresentersBinder` : PresenterBinder<MoneyBoxFragment>() {
  inner class PresenterFieldBinding : PresenterField<MoneyBoxFragment>(
      "presenter", null, MoneyBoxPresenter::class.java
  ) {
    override fun bind(fragment: MoneyBoxFragment, presenter: MvpPresenter<*>) {
      fragment.presenter = presenter as MoneyBoxPresenter
    }

    override fun providePresenter(delegateTarget: MoneyBoxFragment): MvpPresenter<*> {
      return delegateTarget.providePresenter()
    }
  }

  override fun getPresenterFields(): MutableList<PresenterField<in MoneyBoxFragment>> {
    return mutableListOf(PresenterFieldBinding())
  }
}
