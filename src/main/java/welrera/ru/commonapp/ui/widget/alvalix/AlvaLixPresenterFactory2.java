/*
 * Supplies an AlvaLixPresenter to Dagger each time get() is called. It resolves the credit line
 * presenter and the command listener from their providers, then passes both values to the module's
 * createPresenter.
 */
package welrera.ru.commonapp.ui.widget.alvalix;

import app.analytics6.CommandListener;
import credit.line.ui.CreditLinePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds AlvaLixPresenter through AlvaLixPresenterFactory.createPresenter. Its two
 * dependencies come from the sources given at construction.
 */
public final class AlvaLixPresenterFactory2 implements Factory<AlvaLixPresenter> {
  /**
   * Module instance whose createPresenter does the building. It is held directly, not through a
   * Provider, so every get() calls this same object.
   */
  private final AlvaLixPresenterFactory factory;

  private final Provider<CreditLinePresenter> creditLinePresenterProvider;

  private final Provider<CommandListener> commandListenerProvider;

  public AlvaLixPresenterFactory2(AlvaLixPresenterFactory factory,
      Provider<CreditLinePresenter> creditLinePresenterProvider,
      Provider<CommandListener> commandListenerProvider) {
    this.factory = factory;
    this.creditLinePresenterProvider = creditLinePresenterProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  public static AlvaLixPresenterFactory2 create(AlvaLixPresenterFactory factory,
      Provider<CreditLinePresenter> creditLinePresenterProvider,
      Provider<CommandListener> commandListenerProvider) {
    return new AlvaLixPresenterFactory2(factory, creditLinePresenterProvider, commandListenerProvider);
  }

  public static AlvaLixPresenter provideInstance(AlvaLixPresenterFactory factory,
      CreditLinePresenter creditLinePresenter, CommandListener commandListener) {
    // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null, so
    // this path never hands a null presenter to Dagger.
    return Preconditions.checkNotNullFromProvides(factory.createPresenter(creditLinePresenter, commandListener));
  }

  @Override
  public AlvaLixPresenter get() {
    // Both providers are queried on every get(), credit line presenter first, before
    // createPresenter runs.
    return provideInstance(factory, creditLinePresenterProvider.get(), commandListenerProvider.get());
  }
}
