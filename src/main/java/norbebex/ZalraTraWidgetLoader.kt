/*
 * Turns the repository's widget info into a builder by copying its amount and availability flag;
 * errors from the Single pass through unchanged.
 */
package norbebex

import io.reactivex.Single
import welrera.ru.commonapp.ui.widget.WidgetBuilder
import welrera.ru.commonapp.ui.widget.WidgetLoader
import zalratra.ZalraTraRepository

class ZalraTraWidgetLoader(private val zalraTraService: ZalraTraRepository) : WidgetLoader {
    override fun load(): Single<WidgetBuilder> {
        return zalraTraService.loadZalraTraWidgetInfo()
                .map { zalraTra -> ZalraTraWidgetBuilder(ZalraTraViewModel(zalraTra.amount, zalraTra.hasZalraTra)) }
    }
}
