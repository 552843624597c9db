/*
 * Analytics descriptor for the answer to the store-rating prompt: true maps to Type "Yes" and
 * false to "No", under one name that is also the prefix.
 */
package welrera.ru.commonapp.ui.banners.appReview

import app.analytics6.Descriptor

class AppstoreRatingEvent(private val evaluateNow: Boolean) : Descriptor {

    private val type = if (evaluateNow) "Yes" else "No"

    override val name get() = NAME

    override val params get() = HashMap<String, Any>().apply {
        put("Type", type)
    }

    override val prefix get() = PREFIX

    companion object {
        private const val NAME = "Rated Appstore"
        private const val PREFIX = NAME
    }
}
