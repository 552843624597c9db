/*
 * View contract with one callback, which receives the user's first name or null.
 */
package welrera.ru.commonapp.ui.banners.appReview

import moxy.MvpView

interface NegativeReviewView : MvpView {

    fun onReviewed(name: String?)
}
