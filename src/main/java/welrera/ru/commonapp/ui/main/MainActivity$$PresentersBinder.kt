/*
 * Tells Moxy how to fill MainActivity's presenter: one PresenterField for the field named
 * mainActivityPresenter, with no tag, whose presenter comes from MainActivity.providePresenter and
 * is cast to MainActivityPresenter and assigned back to that field on bind.
 */
package welrera.ru.commonapp.ui.main

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): List<PresenterField<in MainActivity>> {
        val list = ArrayList<PresenterField<in MainActivity>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    inner class PresenterFieldBinding : PresenterField<MainActivity>(
        "mainActivityPresenter",
        null,
        MainActivityPresenter::class.java
    ) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            target.mainActivityPresenter = presenter as MainActivityPresenter
        }

        override fun providePresenter(target: MainActivity): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
