/*
 * Singleton analytics descriptor for negative feedback sent about the app rating.
 */
package welrera.ru.commonapp.ui.banners.appReview

import app.analytics6.BaseDescriptor

object RatingNegativeFeedbackEvent : BaseDescriptor("RatingMobileApp", "Sent Negative Feedback")
