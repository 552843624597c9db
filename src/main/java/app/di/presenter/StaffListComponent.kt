/*
 * Dagger subcomponent for the staff list. It injects StaffListFragment and hands out its
 * presenter. It also exposes the factory that creates StaffDetailComponent, which makes the detail
 * component a child of this one.
 */
package app.di.presenter

import app.di5.StaffModule as FeatureApiModule
import dagger.Subcomponent
import welrera.ru.commonapp.ui.staff.presentation.presenter.StaffListPresenter
import welrera.ru.commonapp.ui.staff.ui.fragment.StaffListFragment

@PresenterScope
@Subcomponent(modules = [StaffModule::class,FeatureApiModule::class])
interface StaffListComponent {
    fun getDetailComponentFactory(): StaffDetailComponent.StaffDetailComponentFactory

    /**
     * Resolved through StaffModule's unscoped provider, so each call builds a new presenter.
     */
    fun getPresenter(): StaffListPresenter

    fun inject(fragment: StaffListFragment)
}
