/*
 * Supplies Moxy with the one presenter field of PositiveReviewFragment. providePresenter returns a
 * new PositiveReviewPresenter built without arguments and never reads the fragment. bind casts the
 * instance Moxy hands back and assigns it to the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.banners.appReview

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PositiveReviewFragment$$PresentersBinder` : PresenterBinder<PositiveReviewFragment>() {

    class PresenterHolder :
        PresenterField<PositiveReviewFragment>("presenter", null, PositiveReviewPresenter::class.java) {

        override fun bind(target: PositiveReviewFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PositiveReviewPresenter
        }

        override fun providePresenter(delegateTag: PositiveReviewFragment): MvpPresenter<*> {
            return PositiveReviewPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in PositiveReviewFragment>> {
        return listOf(PresenterHolder())
    }
}
