package welrera.ru.commonapp.ui.tariffs.options;

import welrera.ru.commonapp.ui.tariffs.options.adapter.OptionItemFactory;
import welrera.ru.utils.CurrencyFormatter;

import navigation.NavigationManager;

import v2.d;
import v2.h_2;

/**
 * Static entry only. The item factory comes from optionsFactory, with the formatter and router
 * passed unchanged.
 */
public final class OptionsModuleProvideAdapterFactory implements d<OptionItemFactory> {
  public static OptionItemFactory provideAdapter(
      OptionsFactory optionsFactory, CurrencyFormatter currencyFormatter, NavigationManager router) {
    return h_2.e(optionsFactory.createItemFactory(currencyFormatter, router));
  }
}
