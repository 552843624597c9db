/*
 * Supplies a widget loader created by the module's createKznLoader from an AccountState, which is
 * resolved from its provider on every get() call.
 */
package welrera.ru.commonapp.ui.widget;

import javax.inject.Provider;
import welrera.ru.commonapp.logic.AccountState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetModule_ProvideKznLoaderFactory implements Factory<WidgetLoader> {
  private final WidgetLoaderFactory module;

  private final Provider<AccountState> blProvider;

  public WidgetModule_ProvideKznLoaderFactory(WidgetLoaderFactory module,
      Provider<AccountState> blProvider) {
    this.module = module;
    this.blProvider = blProvider;
  }

  @Override
  public WidgetLoader get() {
    return provideWidget(module, blProvider.get());
  }

  public static WidgetModule_ProvideKznLoaderFactory create(WidgetLoaderFactory module,
      Provider<AccountState> blProvider) {
    return new WidgetModule_ProvideKznLoaderFactory(module, blProvider);
  }

  public static WidgetLoader provideWidget(WidgetLoaderFactory module, AccountState accountState) {
    // A null result from createKznLoader fails here with NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.createKznLoader(accountState));
  }
}
