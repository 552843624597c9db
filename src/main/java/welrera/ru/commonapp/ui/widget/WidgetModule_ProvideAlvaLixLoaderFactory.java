package welrera.ru.commonapp.ui.widget;

import M2.a_2;
import credit.line.ui.CreditLinePresenter;
import v2.d;

public final class WidgetModule_ProvideAlvaLixLoaderFactory implements d<WidgetLoader> {
  private final WidgetLoaderFactory module;

  private final a_2<CreditLinePresenter> provider;

  public WidgetModule_ProvideAlvaLixLoaderFactory(WidgetLoaderFactory module,
      a_2<CreditLinePresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved on every call. This class keeps nothing, so any reuse of the
   * presenter or loader depends on the provider and the module.
   */
  @Override
  public WidgetLoader get() {
    return provideWidget(module, provider.get());
  }

  public static WidgetModule_ProvideAlvaLixLoaderFactory create(WidgetLoaderFactory module,
      a_2<CreditLinePresenter> provider) {
    return new WidgetModule_ProvideAlvaLixLoaderFactory(module, provider);
  }

  /**
   * Static path for callers that already have the presenter.
   */
  public static WidgetLoader provideWidget(WidgetLoaderFactory module, CreditLinePresenter presenter) {
    return v2.h_2.e(module.createAlvaLixLoader(presenter));
  }
}
