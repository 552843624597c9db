/*
 * Dagger factory producing an OptionItemFactory: each get resolves the currency formatter and
 * navigation router and then calls provideAdapter.
 */
package welrera.ru.commonapp.ui.tariffs.options;

import welrera.ru.commonapp.ui.tariffs.options.adapter.OptionItemFactory;
import welrera.ru.utils.CurrencyFormatter;

import navigation.NavigationManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The item factory comes from optionsFactory, with the formatter and router passed unchanged.
 */
public final class OptionsModuleProvideAdapterFactory implements Factory<OptionItemFactory> {
  /**
   * The module object itself, shared by every get call.
   */
  private final OptionsFactory optionsFactory;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<NavigationManager> routerProvider;

  public OptionsModuleProvideAdapterFactory(OptionsFactory optionsFactory,
      Provider<CurrencyFormatter> currencyFormatterProvider, Provider<NavigationManager> routerProvider) {
    this.optionsFactory = optionsFactory;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public OptionItemFactory get() {
    // createItemFactory is invoked afresh on each get, and this class keeps no result.
    return provideAdapter(optionsFactory, currencyFormatterProvider.get(), routerProvider.get());
  }

  public static OptionsModuleProvideAdapterFactory create(OptionsFactory optionsFactory,
      Provider<CurrencyFormatter> currencyFormatterProvider, Provider<NavigationManager> routerProvider) {
    // create stores the providers without resolving them.
    return new OptionsModuleProvideAdapterFactory(optionsFactory, currencyFormatterProvider, routerProvider);
  }

  public static OptionItemFactory provideAdapter(
      OptionsFactory optionsFactory, CurrencyFormatter currencyFormatter, NavigationManager router) {
    // checkNotNullFromProvides throws a NullPointerException if createItemFactory returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(optionsFactory.createItemFactory(currencyFormatter, router));
  }
}
