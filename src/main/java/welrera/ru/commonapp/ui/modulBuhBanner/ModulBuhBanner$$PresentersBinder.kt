/*
 * Moxy binder for ModulBuhBanner. It registers a single presenter field named presenter, creates a
 * plain ModulBuhBannerPresenter for it, and assigns the bound instance back to the view's
 * property.
 */
package welrera.ru.commonapp.ui.modulBuhBanner

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ModulBuhBanner$$PresentersBinder` : PresenterBinder<ModulBuhBanner>() {

    inner class PresenterFieldBinding : PresenterField<ModulBuhBanner>("presenter", null, ModulBuhBannerPresenter::class.java) {
        override fun bind(target: ModulBuhBanner, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing in the presenter this field created.
            target.presenter = presenter as ModulBuhBannerPresenter
        }

        override fun providePresenter(delegateTag: ModulBuhBanner): MvpPresenter<*> {
            return ModulBuhBannerPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ModulBuhBanner>> {
        return ArrayList<PresenterField<in ModulBuhBanner>>(1).apply {
            add(PresenterFieldBinding())
        }
    }
}
