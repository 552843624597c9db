package welrera.ru.commonapp.ui.tariffs.options;

import welrera.ru.commonapp.ui.tariffs.options.adapter.OptionItemFactory;
import welrera.ru.utils.CurrencyFormatter;

import navigation.NavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static entry only. The item factory comes from optionsFactory, with the formatter and router
 * passed unchanged.
 */
public final class OptionsModuleProvideAdapterFactory implements Factory<OptionItemFactory> {
  public static OptionItemFactory provideAdapter(
      OptionsFactory optionsFactory, CurrencyFormatter currencyFormatter, NavigationManager router) {
    return Preconditions.checkNotNullFromProvides(optionsFactory.createItemFactory(currencyFormatter, router));
  }
}
