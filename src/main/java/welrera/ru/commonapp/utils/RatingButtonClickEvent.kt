package welrera.ru.commonapp.utils

import app.analytics6.BaseDescriptor

/**
 * Sent when the rating link in a chat message is tapped. Stateless, so one object serves every
 * click.
 */
object RatingButtonClickEvent : BaseDescriptor("RatingMobileApp", "Rating Button Clicked")
