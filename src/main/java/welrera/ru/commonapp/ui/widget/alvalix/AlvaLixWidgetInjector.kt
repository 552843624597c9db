/*
 * Lets a component inject dependencies into an AlvaLixWidget instance.
 */
package welrera.ru.commonapp.ui.widget.alvalix

interface AlvaLixWidgetInjector {
    fun inject(widget: AlvaLixWidget)
}
