/*
 * Supplies a widget loader built by the module's createAlvaLixLoader from a CreditLinePresenter,
 * which is taken from its provider on each get() call.
 */
package welrera.ru.commonapp.ui.widget;

import javax.inject.Provider;
import credit.line.ui.CreditLinePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetModule_ProvideAlvaLixLoaderFactory implements Factory<WidgetLoader> {
  private final WidgetLoaderFactory module;

  private final Provider<CreditLinePresenter> provider;

  public WidgetModule_ProvideAlvaLixLoaderFactory(WidgetLoaderFactory module,
      Provider<CreditLinePresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WidgetLoader get() {
    return provideWidget(module, provider.get());
  }

  public static WidgetModule_ProvideAlvaLixLoaderFactory create(WidgetLoaderFactory module,
      Provider<CreditLinePresenter> provider) {
    return new WidgetModule_ProvideAlvaLixLoaderFactory(module, provider);
  }

  public static WidgetLoader provideWidget(WidgetLoaderFactory module, CreditLinePresenter presenter) {
    // Throws NullPointerException when the module method returns null, so a null loader never
    // reaches the injection graph.
    return Preconditions.checkNotNullFromProvides(module.createAlvaLixLoader(presenter));
  }
}
