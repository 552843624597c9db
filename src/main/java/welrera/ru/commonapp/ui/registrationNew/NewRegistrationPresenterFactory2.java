package welrera.ru.commonapp.ui.registrationNew;

import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;
import v2.d;
import v2.h_2;

/**
 * Builds the presenter through the module's createPresenter rather than a constructor.
 */
public final class NewRegistrationPresenterFactory2
    implements d<NewRegistrationPresenter> {
  private final NewRegistrationPresenterFactory module;

  private final M2.a_2<ProcessManagerFacade> processManagerProvider;

  public NewRegistrationPresenterFactory2(NewRegistrationPresenterFactory module,
      M2.a_2<ProcessManagerFacade> processManagerProvider) {
    this.module = module;
    this.processManagerProvider = processManagerProvider;
  }

  public static NewRegistrationPresenterFactory2 create(NewRegistrationPresenterFactory module,
      M2.a_2<ProcessManagerFacade> processManagerProvider) {
    return new NewRegistrationPresenterFactory2(module, processManagerProvider);
  }

  public static NewRegistrationPresenter provideNewRegistrationPresenter(
      NewRegistrationPresenterFactory instance, ProcessManagerFacade processManager) {
    return h_2.e(instance.createPresenter(processManager));
  }

  /**
   * Reads processManagerProvider on every call, so each get() runs createPresenter again with the
   * facade current at that moment.
   */
  @Override
  public NewRegistrationPresenter get() {
    return provideNewRegistrationPresenter(module, processManagerProvider.get());
  }
}
