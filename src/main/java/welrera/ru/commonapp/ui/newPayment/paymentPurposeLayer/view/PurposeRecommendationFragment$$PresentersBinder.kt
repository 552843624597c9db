/*
 * Tells Moxy how to fill PurposeRecommendationFragment's presenter field. getPresenterFields lists
 * one PresenterHolder: its providePresenter makes the presenter and its bind stores that presenter
 * in the fragment. Unlike the other binders here, this one builds the presenter with its
 * no-argument constructor rather than asking the fragment.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter.PurposeRecommendationPresenter

class `PurposeRecommendationFragment$$PresentersBinder` : PresenterBinder<PurposeRecommendationFragment>() {

    class PresenterHolder :
        PresenterField<PurposeRecommendationFragment>("presenter", null, PurposeRecommendationPresenter::class.java) {

        override fun bind(target: PurposeRecommendationFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            target.presenter = presenter as PurposeRecommendationPresenter
        }

        override fun providePresenter(delegateTag: PurposeRecommendationFragment): MvpPresenter<*> {
            return PurposeRecommendationPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in PurposeRecommendationFragment>> {
        return listOf(PresenterHolder())
    }
}
