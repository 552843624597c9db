/*
 * Tells Moxy that StaffListFragment has one presenter field, staffListPresenter. The presenter is
 * obtained through the fragment's providePresenter and written back into that field.
 */
package welrera.ru.commonapp.ui.staff.ui.fragment

import welrera.ru.commonapp.ui.staff.presentation.presenter.StaffListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `StaffListFragment$$PresentersBinder` : PresenterBinder<StaffListFragment>() {
    override fun getPresenterFields(): List<PresenterField<in StaffListFragment>> {
        return mutableListOf<PresenterField<in StaffListFragment>>(
            StaffPresenterField()
        )
    }

    inner class StaffPresenterField :
        PresenterField<StaffListFragment>(
        "staffListPresenter", null, StaffListPresenter::class.java) {

        override fun bind(target: StaffListFragment, presenter: MvpPresenter<*>) {
            // The cast holds as long as providePresenter returns a StaffListPresenter.
            target.staffListPresenter = presenter as StaffListPresenter
        }

        override fun providePresenter(target: StaffListFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
