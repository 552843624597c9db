package welrera.ru.commonapp.ui.widget;

import M2.a_2;
import welrera.ru.commonapp.logic.AccountState;
import v2.d;

public final class WidgetModule_ProvideZenmeTraLoaderFactory implements d<WidgetLoader> {
  private final WidgetLoaderFactory module;

  private final a_2<AccountState> blProvider;

  public WidgetModule_ProvideZenmeTraLoaderFactory(WidgetLoaderFactory module,
      a_2<AccountState> blProvider) {
    this.module = module;
    this.blProvider = blProvider;
  }

  /**
   * The account state is resolved on each call. This class holds no loader, so reuse depends on
   * the provider and the module.
   */
  @Override
  public WidgetLoader get() {
    return provideWidget(module, blProvider.get());
  }

  public static WidgetModule_ProvideZenmeTraLoaderFactory create(WidgetLoaderFactory module,
      a_2<AccountState> blProvider) {
    return new WidgetModule_ProvideZenmeTraLoaderFactory(module, blProvider);
  }

  /**
   * Static path for callers that already hold the account state. It builds the same loader as
   * get().
   */
  public static WidgetLoader provideWidget(WidgetLoaderFactory module, AccountState accountState) {
    return v2.h_2.e(module.createZenmeTraLoader(accountState));
  }
}
