/*
 * Declares to Moxy the two presenter fields of ChangeCompanyTopSheet, each with its own tag, a
 * null presenter ID and its own factory method on the sheet. The list gives the listener field
 * before the top-sheet field.
 */
package welrera.ru.commonapp.ui.main.changecompany.sheet

import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ChangeCompanyTopSheet$$PresentersBinder` : PresenterBinder<ChangeCompanyTopSheet>() {

    /**
     * Its tag "ChangeCompanyListenerPresenter" keeps it apart from the sheet's other presenter.
     */
    class ChangeCompanyListenerPresenterField :
        PresenterField<ChangeCompanyTopSheet>("ChangeCompanyListenerPresenter", null, ChangeCompanyListenerPresenter::class.java) {

        override fun bind(target: ChangeCompanyTopSheet, presenter: MvpPresenter<*>) {
            target.changeCompanyListenerPresenter = presenter as ChangeCompanyListenerPresenter
        }

        override fun providePresenter(delegateTag: ChangeCompanyTopSheet): MvpPresenter<*> {
            return delegateTag.provideListenerPresenter()
        }
    }

    /**
     * Tagged "ChangeCompanyTopSheetPresenter"; it fills the sheet's presenter field from
     * provideTopSheetPresenter.
     */
    class PresenterHolder :
        PresenterField<ChangeCompanyTopSheet>("ChangeCompanyTopSheetPresenter", null, ChangeCompanyTopSheetPresenter::class.java) {

        override fun bind(target: ChangeCompanyTopSheet, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChangeCompanyTopSheetPresenter
        }

        override fun providePresenter(delegateTag: ChangeCompanyTopSheet): MvpPresenter<*> {
            return delegateTag.provideTopSheetPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ChangeCompanyTopSheet>> {
        // Both holders are listed, so Moxy binds both presenters to the sheet.
        return listOf(ChangeCompanyListenerPresenterField(), PresenterHolder())
    }
}
