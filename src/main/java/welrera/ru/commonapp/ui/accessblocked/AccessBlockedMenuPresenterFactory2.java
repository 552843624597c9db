/*
 * Builds an AccessBlockedMenuPresenter for Dagger by delegating to an
 * AccessBlockedMenuPresenterFactory module. get() resolves the permissions, company manager and
 * process manager providers on each call and hands them, with the module, to the static provide
 * method. That method returns whatever module.createPresenter yields, after a null check.
 */
package welrera.ru.commonapp.ui.accessblocked;

import javax.inject.Provider;

import app.company.CompanyManager;

import app.di.factory.PermissionsSet;

import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccessBlockedMenuPresenterFactory2 implements Factory<AccessBlockedMenuPresenter> {
  private final AccessBlockedMenuPresenterFactory module;
  private final Provider<PermissionsSet> router;
  private final Provider<CompanyManager> settings;
  private final Provider<ProcessManagerFacade> processManager;

  @Override
  public AccessBlockedMenuPresenter get() {
    // Java evaluates arguments left to right, so router is resolved before settings, and settings
    // before processManager.
    return provideAccessBlockedMenuPresenter(module, router.get(), settings.get(), processManager.get());
  }

  public AccessBlockedMenuPresenterFactory2(AccessBlockedMenuPresenterFactory module, Provider<PermissionsSet> router, Provider<CompanyManager> settings, Provider<ProcessManagerFacade> processManager) {
    this.module = module;
    this.router = router;
    this.settings = settings;
    this.processManager = processManager;
  }

  public static AccessBlockedMenuPresenterFactory2 create(AccessBlockedMenuPresenterFactory module, Provider<PermissionsSet> router, Provider<CompanyManager> settings, Provider<ProcessManagerFacade> processManager) {
    return new AccessBlockedMenuPresenterFactory2(module, router, settings, processManager);
  }

  /**
   * Callable without a factory instance; a null from createPresenter makes Preconditions throw a
   * NullPointerException instead of handing null to Dagger.
   */
  public static AccessBlockedMenuPresenter provideAccessBlockedMenuPresenter(AccessBlockedMenuPresenterFactory module, PermissionsSet permissions, CompanyManager companyManager, ProcessManagerFacade processManager) {
    // the module must not return null here
    return Preconditions.checkNotNullFromProvides(module.createPresenter(permissions, companyManager, processManager));
  }
}
