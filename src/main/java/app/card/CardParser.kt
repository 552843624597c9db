/*
 * Declares parse, which takes an optional container and optional JSON text and is typed to return
 * request card views.
 */
package app.card

import android.view.ViewGroup

class CardParser {
    fun parse(container: ViewGroup?, jsonString: String?): List<RequestCardView> {
        throw NullPointerException()
    }
}
