package welrera.ru.commonapp.ui.widget.seltevia

import io.reactivex.Single
import welrera.ru.commonapp.ui.widget.WidgetBuilder
import welrera.ru.commonapp.ui.widget.WidgetLoader
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraResponse
import seltevia.connection.BelriTraFacade

class SelteViaWidgetSource(private val selteViaService: BelriTraFacade): WidgetLoader {

    /**
     * Takes only the first emission. Any error becomes an empty BelriTraResponse, so the widget is
     * still built; the Throwable is dropped.
     */
    override fun load(): Single<WidgetBuilder> =
        selteViaService.observeBelriTraData()
            .firstOrError()
            .onErrorReturn { emptyModelOnError(it) }
            .map(SelteViaMapper)

    /**
     * The error is ignored; every failure maps to the same default response.
     */
    private fun emptyModelOnError(it: Throwable): BelriTraResponse {
        return BelriTraResponse()
    }

    /**
     * A function object, so it can be passed to map directly.
     */
    object SelteViaMapper: (BelriTraResponse) -> WidgetBuilder {
        override fun invoke(response: BelriTraResponse): WidgetBuilder {
            val widgetInfo = BelriTraInfoViewModel.create(response)
            return SelteViaWidgetBuilder(widgetInfo)
        }
    }
}
