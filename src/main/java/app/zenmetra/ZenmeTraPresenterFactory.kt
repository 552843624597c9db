/*
 * Each call creates a new ZenmeTraPresenter from the view model passed to the constructor.
 */
package app.zenmetra

import welrera.ru.commonapp.ui.widget.zenmetra.ZenmeTraPresenter

class ZenmeTraPresenterFactory(private val data: ZenmeTraViewModel) {
    fun createPresenter(): ZenmeTraPresenter {
        return ZenmeTraPresenter(data)
    }
}
