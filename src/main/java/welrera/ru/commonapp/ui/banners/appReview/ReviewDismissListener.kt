/*
 * Callback a host implements to learn that negative feedback was sent.
 */
package welrera.ru.commonapp.ui.banners.appReview

interface ReviewDismissListener {

    fun onReviewSent()
}
