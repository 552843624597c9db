/*
 * Analytics descriptor named "Rated" under the "RatingMobileApp" prefix, carrying the caller's
 * string as the "Open from" parameter in a new map on each read.
 */
package welrera.ru.commonapp.ui.banners.appReview

import app.analytics6.Descriptor

class RatingEvent(private val evaluation: String) : Descriptor {

    override val name: String get() = NAME

    override val params: HashMap<String, Any> get() = HashMap<String, Any>().apply {
        put("Open from", evaluation)
    }

    override val prefix: String get() = PREFIX

    companion object {
        private const val NAME = "Rated"
        private const val PREFIX = "RatingMobileApp"
    }
}
