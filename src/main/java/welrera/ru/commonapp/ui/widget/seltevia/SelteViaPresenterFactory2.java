package welrera.ru.commonapp.ui.widget.seltevia;

import app.analytics6.CommandListener;
import seltevia.connection.BelriTraFacade;

import M2.a_2;

import v2.d;
import v2.h_2;

/**
 * Builds SelteViaPresenter through SelteViaPresenterFactory.createPresenter. Its two
 * dependencies come from the sources given at construction.
 */
public final class SelteViaPresenterFactory2 implements d<SelteViaPresenter> {
  private final SelteViaPresenterFactory factory;

  private final a_2<BelriTraFacade> belriTraFacadeProvider;

  private final a_2<CommandListener> commandListenerProvider;

  public SelteViaPresenterFactory2(SelteViaPresenterFactory factory,
      a_2<BelriTraFacade> belriTraFacadeProvider,
      a_2<CommandListener> commandListenerProvider) {
    this.factory = factory;
    this.belriTraFacadeProvider = belriTraFacadeProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  public static SelteViaPresenterFactory2 create(SelteViaPresenterFactory factory,
      a_2<BelriTraFacade> belriTraFacadeProvider,
      a_2<CommandListener> commandListenerProvider) {
    return new SelteViaPresenterFactory2(factory, belriTraFacadeProvider, commandListenerProvider);
  }

  public static SelteViaPresenter provideInstance(SelteViaPresenterFactory factory,
      BelriTraFacade belriTraFacade, CommandListener commandListener) {
    return h_2.e(factory.createPresenter(belriTraFacade, commandListener));
  }

  @Override
  public SelteViaPresenter get() {
    // Both sources are read and createPresenter is called again on every get(). This class keeps
    // no presenter between calls.
    return provideInstance(factory, belriTraFacadeProvider.get(), commandListenerProvider.get());
  }
}
