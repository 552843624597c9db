/*
 * Tells Moxy how to fill DashboardFragment's two presenter fields: each PresenterField creates its
 * presenter through the fragment's matching @ProvidePresenter method and assigns it back with a
 * cast.
 */
package welrera.ru.commonapp.ui.main.dashboard

import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DashboardFragment$$PresentersBinder` : PresenterBinder<DashboardFragment>() {

    class DashboardPresenterField :
        PresenterField<DashboardFragment>("presenter", null, DashboardFragmentPresenter::class.java) {

        override fun bind(target: DashboardFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is handed over.
            target.presenter = presenter as DashboardFragmentPresenter
        }

        override fun providePresenter(delegateTag: DashboardFragment): MvpPresenter<*> {
            return delegateTag.provideDashboardPresenter()
        }
    }

    class LauncherPresenterField :
        PresenterField<DashboardFragment>("dialogLauncher", null, StartupDialogLauncher::class.java) {

        override fun bind(target: DashboardFragment, presenter: MvpPresenter<*>) {
            target.dialogLauncher = presenter as StartupDialogLauncher
        }

        override fun providePresenter(delegateTag: DashboardFragment): MvpPresenter<*> {
            return delegateTag.provideDialogLauncher()
        }
    }

    /**
     * Both fields are returned, so presenter and dialogLauncher are bound together.
     */
    override fun getPresenterFields(): List<PresenterField<in DashboardFragment>> {
        return listOf(
            DashboardPresenterField(),
            LauncherPresenterField()
        )
    }
}
