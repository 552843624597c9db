/*
 * Supplies a WidgetBuilder asynchronously as an Rx Single.
 */
package welrera.ru.commonapp.ui.widget

import io.reactivex.Single

interface WidgetLoader {
    fun load(): Single<WidgetBuilder>
}
