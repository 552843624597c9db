/*
 * Dagger subcomponent in PresenterScope that injects StaffDetailFragment. It uses the local
 * StaffModule plus the imported one aliased as FeatureApiModule.
 */
package app.di.presenter

import app.staff3.Staff
import dagger.BindsInstance
import app.di5.StaffModule as FeatureApiModule
import dagger.Subcomponent
import welrera.ru.commonapp.ui.staff.ui.fragment.StaffDetailFragment

@PresenterScope
@Subcomponent(modules = [StaffModule::class, FeatureApiModule::class])
interface StaffDetailComponent {

    @Subcomponent.Factory
    interface StaffDetailComponentFactory {
        /**
         * BindsInstance puts the given Staff into the graph, so each detail component is built
         * around one staff member.
         */
        fun create(@BindsInstance staff: Staff): StaffDetailComponent
    }

    fun inject(fragment: StaffDetailFragment)
}
