/*
 * Dagger factory that produces a NewRegistrationPresenter by resolving a ProcessManagerFacade and
 * passing it to createPresenter on the held NewRegistrationPresenterFactory module.
 */
package welrera.ru.commonapp.ui.registrationNew;

import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewRegistrationPresenterFactory2
    implements Factory<NewRegistrationPresenter> {
  private final NewRegistrationPresenterFactory module;

  private final Provider<ProcessManagerFacade> processManagerProvider;

  public NewRegistrationPresenterFactory2(NewRegistrationPresenterFactory module,
      Provider<ProcessManagerFacade> processManagerProvider) {
    this.module = module;
    this.processManagerProvider = processManagerProvider;
  }

  public static NewRegistrationPresenterFactory2 create(NewRegistrationPresenterFactory module,
      Provider<ProcessManagerFacade> processManagerProvider) {
    return new NewRegistrationPresenterFactory2(module, processManagerProvider);
  }

  public static NewRegistrationPresenter provideNewRegistrationPresenter(
      NewRegistrationPresenterFactory instance, ProcessManagerFacade processManager) {
    // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(processManager));
  }

  @Override
  public NewRegistrationPresenter get() {
    // A fresh ProcessManagerFacade is requested and createPresenter is called on every get(); this
    // class caches nothing.
    return provideNewRegistrationPresenter(module, processManagerProvider.get());
  }
}
