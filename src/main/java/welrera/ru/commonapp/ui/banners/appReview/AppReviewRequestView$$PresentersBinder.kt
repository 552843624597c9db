/*
 * Lets Moxy fill the presenter property of AppReviewRequestView. providePresenter creates an
 * AppReviewRequestPresenter with no arguments and ignores the target. bind casts the instance Moxy
 * passes in and assigns it to the target's presenter property.
 */
package welrera.ru.commonapp.ui.banners.appReview

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AppReviewRequestView$$PresentersBinder` : PresenterBinder<AppReviewRequestView>() {

    class PresenterHolder :
        PresenterField<AppReviewRequestView>("presenter", null, AppReviewRequestPresenter::class.java) {

        override fun bind(target: AppReviewRequestView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AppReviewRequestPresenter
        }

        override fun providePresenter(delegateTag: AppReviewRequestView): MvpPresenter<*> {
            return AppReviewRequestPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in AppReviewRequestView>> {
        return listOf(PresenterHolder())
    }
}
