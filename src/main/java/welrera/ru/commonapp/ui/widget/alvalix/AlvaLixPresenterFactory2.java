package welrera.ru.commonapp.ui.widget.alvalix;

import app.analytics6.CommandListener;
import credit.line.ui.CreditLinePresenter;

import M2.a_2;

import v2.d;
import v2.h_2;

/**
 * Builds AlvaLixPresenter through AlvaLixPresenterFactory.createPresenter. Its two
 * dependencies come from the sources given at construction.
 */
public final class AlvaLixPresenterFactory2 implements d<AlvaLixPresenter> {
  private final AlvaLixPresenterFactory factory;

  private final a_2<CreditLinePresenter> creditLinePresenterProvider;

  private final a_2<CommandListener> commandListenerProvider;

  public AlvaLixPresenterFactory2(AlvaLixPresenterFactory factory,
      a_2<CreditLinePresenter> creditLinePresenterProvider,
      a_2<CommandListener> commandListenerProvider) {
    this.factory = factory;
    this.creditLinePresenterProvider = creditLinePresenterProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  public static AlvaLixPresenterFactory2 create(AlvaLixPresenterFactory factory,
      a_2<CreditLinePresenter> creditLinePresenterProvider,
      a_2<CommandListener> commandListenerProvider) {
    return new AlvaLixPresenterFactory2(factory, creditLinePresenterProvider, commandListenerProvider);
  }

  public static AlvaLixPresenter provideInstance(AlvaLixPresenterFactory factory,
      CreditLinePresenter creditLinePresenter, CommandListener commandListener) {
    return h_2.e(factory.createPresenter(creditLinePresenter, commandListener));
  }

  @Override
  public AlvaLixPresenter get() {
    // Both sources are read and createPresenter is called again on every get(). This class keeps
    // no presenter between calls.
    return provideInstance(factory, creditLinePresenterProvider.get(), commandListenerProvider.get());
  }
}
