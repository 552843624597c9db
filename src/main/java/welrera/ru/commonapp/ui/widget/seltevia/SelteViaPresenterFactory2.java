/*
 * Each get() resolves a BelriTraFacade and a CommandListener from their providers and hands them,
 * in that order, to the module's createPresenter. The result is null-checked before Dagger
 * receives it.
 */
package welrera.ru.commonapp.ui.widget.seltevia;

import app.analytics6.CommandListener;
import seltevia.connection.BelriTraFacade;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds SelteViaPresenter through SelteViaPresenterFactory.createPresenter. Its two
 * dependencies come from the sources given at construction.
 */
public final class SelteViaPresenterFactory2 implements Factory<SelteViaPresenter> {
  /**
   * Module object held directly; every presenter this factory returns comes from its
   * createPresenter.
   */
  private final SelteViaPresenterFactory factory;

  private final Provider<BelriTraFacade> belriTraFacadeProvider;

  private final Provider<CommandListener> commandListenerProvider;

  public SelteViaPresenterFactory2(SelteViaPresenterFactory factory,
      Provider<BelriTraFacade> belriTraFacadeProvider,
      Provider<CommandListener> commandListenerProvider) {
    this.factory = factory;
    this.belriTraFacadeProvider = belriTraFacadeProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  public static SelteViaPresenterFactory2 create(SelteViaPresenterFactory factory,
      Provider<BelriTraFacade> belriTraFacadeProvider,
      Provider<CommandListener> commandListenerProvider) {
    return new SelteViaPresenterFactory2(factory, belriTraFacadeProvider, commandListenerProvider);
  }

  public static SelteViaPresenter provideInstance(SelteViaPresenterFactory factory,
      BelriTraFacade belriTraFacade, CommandListener commandListener) {
    // checkNotNullFromProvides turns a null from createPresenter into a NullPointerException, so
    // the failure surfaces at the provision point rather than later inside the widget.
    return Preconditions.checkNotNullFromProvides(factory.createPresenter(belriTraFacade, commandListener));
  }

  @Override
  public SelteViaPresenter get() {
    return provideInstance(factory, belriTraFacadeProvider.get(), commandListenerProvider.get());
  }
}
