/*
 * Common contract for a pager page: a title and its view.
 */
package welrera.ru.commonapp.ui.services

import android.view.View

interface PagerItem {
    val title: String
    val view: View
}
