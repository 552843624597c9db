package welrera.ru.commonapp.ui.widget;

import M2.a_2;
import v2.d;
import seltevia.connection.BelriTraFacade;

public final class WidgetModule_ProvideSelteViaLoaderFactory implements d<WidgetLoader> {
  private final WidgetLoaderFactory module;

  private final a_2<BelriTraFacade> provider;

  public WidgetModule_ProvideSelteViaLoaderFactory(WidgetLoaderFactory module,
      a_2<BelriTraFacade> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The facade is resolved on each call. This class holds no loader, so reuse depends on the
   * provider and the module.
   */
  @Override
  public WidgetLoader get() {
    return provideWidget(module, provider.get());
  }

  public static WidgetModule_ProvideSelteViaLoaderFactory create(WidgetLoaderFactory module,
      a_2<BelriTraFacade> provider) {
    return new WidgetModule_ProvideSelteViaLoaderFactory(module, provider);
  }

  /**
   * Static path for callers that already hold the facade. It builds the same loader as get().
   */
  public static WidgetLoader provideWidget(WidgetLoaderFactory module, BelriTraFacade facade) {
    return v2.h_2.e(module.createSelteViaLoader(facade));
  }
}
