package app.zenmetra

import welrera.ru.commonapp.ui.widget.zenmetra.ZenmeTraWidget

/**
 * Component whose single injection target is ZenmeTraWidget.
 */
interface ZenmeTraComponent {
    fun inject(widget: ZenmeTraWidget)
}
