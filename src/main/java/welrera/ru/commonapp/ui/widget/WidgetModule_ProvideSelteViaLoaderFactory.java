/*
 * Supplies a widget loader made by the module's createSelteViaLoader from a BelriTraFacade, which
 * is resolved from its provider on each get() call.
 */
package welrera.ru.commonapp.ui.widget;

import javax.inject.Provider;
import dagger.internal.Factory;
import seltevia.connection.BelriTraFacade;
import dagger.internal.Preconditions;

public final class WidgetModule_ProvideSelteViaLoaderFactory implements Factory<WidgetLoader> {
  private final WidgetLoaderFactory module;

  private final Provider<BelriTraFacade> provider;

  public WidgetModule_ProvideSelteViaLoaderFactory(WidgetLoaderFactory module,
      Provider<BelriTraFacade> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WidgetLoader get() {
    return provideWidget(module, provider.get());
  }

  public static WidgetModule_ProvideSelteViaLoaderFactory create(WidgetLoaderFactory module,
      Provider<BelriTraFacade> provider) {
    return new WidgetModule_ProvideSelteViaLoaderFactory(module, provider);
  }

  public static WidgetLoader provideWidget(WidgetLoaderFactory module, BelriTraFacade facade) {
    // A null return from createSelteViaLoader makes checkNotNullFromProvides throw
    // NullPointerException rather than return null.
    return Preconditions.checkNotNullFromProvides(module.createSelteViaLoader(facade));
  }
}
