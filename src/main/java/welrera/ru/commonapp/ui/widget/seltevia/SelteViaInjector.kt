/*
 * Injection contract that fills the injected fields of a SelteViaWidget.
 */
package welrera.ru.commonapp.ui.widget.seltevia

interface SelteViaInjector {
    fun inject(target: SelteViaWidget)
}
