/*
 * Drives the widget first from a starting summary and then from a stream of BelriTraFacade
 * updates. On first attach it renders the initial data, then subscribes. Each update is mapped,
 * replaces data and is rendered again. Stream errors are only logged, which leaves the current
 * display as it is. The widget calls trackOpened when it is tapped.
 */
package welrera.ru.commonapp.ui.widget.seltevia

import app.analytics6.CommandListener
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState
import seltevia.connection.BelriTraFacade
import widget.analytics.WidgetOpenedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class SelteViaPresenter(
        private val selteViaService: BelriTraFacade,
        private val analyticsTracker: CommandListener,
        private var data: BelriTraInfoViewModel

) : BaseMvpPresenter<SelteViaView>() {
    private val TAG = "BelriTraBannerPresenter"

    fun trackOpened() {
        analyticsTracker.onCommand(WidgetOpenedEvent(WidgetOpenedEvent.WidgetType.WhiteBis))
        analyticsTracker.onCommand(OpenedLandingEvent("Widget"))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Rendering the constructor data first gives the widget content before the first update
        // arrives.
        refreshView()
        selteViaService.observeBelriTraData()
                .map(SelteViaInfoMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    data = info
                    refreshView()
                }, { error ->
                    warnThrowable(this, error)
                }).addDestroyableAlt()
    }

    private fun refreshView() {
        with(viewState) {
            // Visibility depends only on value: a summary with a value but a null level is still
            // shown, in the widget's neutral colour. The widget's non-null assertion in showInfo
            // relies on this check.
            if (data.value == null) {
                hideWidget()
            } else {
                showInfo(data)
            }
        }
    }
}
