/*
 * Declares the injection entry point that fills a NewCurrencyAccountWidget's dependencies.
 */
package widget.newcurrency

import welrera.ru.commonapp.ui.widget.newCurrencyAccount.NewCurrencyAccountWidget

interface NewCurrencyAccountComponent {
    fun inject(widget: NewCurrencyAccountWidget)
}
