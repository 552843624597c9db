package welrera.ru.commonapp.ui.banners.appReview

import app.analytics6.Descriptor

/**
 * Analytics event "Rated" under the prefix "RatingMobileApp". evaluation is sent as the "Open
 * from" parameter.
 */
class RatingEvent(private val evaluation: String) : Descriptor {

    override fun getName(): String = NAME

    override fun getParams(): HashMap<String, Any> = HashMap<String, Any>().apply {
        put("Open from", evaluation)
    }

    override fun getPrefix(): String = PREFIX

    companion object {
        private const val NAME = "Rated"
        private const val PREFIX = "RatingMobileApp"
    }
}
