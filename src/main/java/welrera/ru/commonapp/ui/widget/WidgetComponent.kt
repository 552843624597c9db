/*
 * A dependency-injection contract for the widget area. Each create method takes one widget's
 * presenter factory or module and returns the component, injector or binder for that widget.
 * injectLayout injects a WidgetLayout.
 */
package welrera.ru.commonapp.ui.widget

import welrera.ru.commonapp.ui.widget.layout.WidgetLayout
import welrera.ru.commonapp.ui.widget.alvalix.AlvaLixPresenterFactory
import welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidgetInjector
import welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidgetBinder
import welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidgetModule
import welrera.ru.commonapp.ui.widget.seltevia.SelteViaInjector
import welrera.ru.commonapp.ui.widget.seltevia.SelteViaPresenterFactory
import widget.newcurrency.NewCurrencyAccountComponent
import widget.newcurrency.NewCurrencyAccountWidgetPresenterFactory
import app.zenmetra.ZenmeTraComponent
import app.zenmetra.ZenmeTraPresenterFactory

interface WidgetComponent {
    /**
     * Each call gets its own factory argument, so different instances of one widget can be given
     * different presenter factories.
     */
    fun createAlvaLixWidget(alvaLixModule: AlvaLixPresenterFactory): AlvaLixWidgetInjector
    fun createZenmeTraWidget(module: ZenmeTraPresenterFactory): ZenmeTraComponent
    fun createMoneyBoxWidget(moneyBoxWidgetModule: MoneyBoxWidgetModule): MoneyBoxWidgetBinder
    fun createSelteViaWidget(selteViaModule: SelteViaPresenterFactory): SelteViaInjector
    fun createNewCurrencyAccountWidget(newCurrencyAccountWidgetModule: NewCurrencyAccountWidgetPresenterFactory): NewCurrencyAccountComponent

    /**
     * Takes the layout instance and fills its dependencies, rather than returning a new object.
     */
    fun injectLayout(layout: WidgetLayout)
}
