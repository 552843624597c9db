/*
 * Lets Moxy fill NegativeReviewFragment's presenter field. The presenter is built directly as
 * NegativeReviewPresenter() with no arguments, so it depends on nothing held by the fragment. bind
 * casts what Moxy passes in and stores it in the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.banners.appReview

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NegativeReviewFragment$$PresentersBinder` : PresenterBinder<NegativeReviewFragment>() {

    class PresenterHolder :
        PresenterField<NegativeReviewFragment>("presenter", null, NegativeReviewPresenter::class.java) {

        override fun bind(target: NegativeReviewFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NegativeReviewPresenter
        }

        override fun providePresenter(delegateTag: NegativeReviewFragment): MvpPresenter<*> {
            return NegativeReviewPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in NegativeReviewFragment>> {
        return listOf(PresenterHolder())
    }
}
