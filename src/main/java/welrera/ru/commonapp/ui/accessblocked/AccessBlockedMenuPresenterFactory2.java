package welrera.ru.commonapp.ui.accessblocked;

import M2.a_2;

import app.company.CompanyManager;

import app.di.factory.PermissionsSet;

import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;

import v2.d;
import v2.h_2;

/**
 * Each get() reads all three providers again and asks the module for a fresh presenter; nothing is
 * cached here.
 */
public final class AccessBlockedMenuPresenterFactory2 implements d<AccessBlockedMenuPresenter> {
  private final AccessBlockedMenuPresenterFactory module;
  /**
   * router supplies the PermissionsSet and settings supplies the CompanyManager that are handed to
   * the module.
   */
  private final a_2<PermissionsSet> router;
  private final a_2<CompanyManager> settings;
  private final a_2<ProcessManagerFacade> processManager;

  @Override
  public AccessBlockedMenuPresenter get() {
    return provideAccessBlockedMenuPresenter(module, router.get(), settings.get(), processManager.get());
  }

  public AccessBlockedMenuPresenterFactory2(AccessBlockedMenuPresenterFactory module, a_2<PermissionsSet> router, a_2<CompanyManager> settings, a_2<ProcessManagerFacade> processManager) {
    this.module = module;
    this.router = router;
    this.settings = settings;
    this.processManager = processManager;
  }

  public static AccessBlockedMenuPresenterFactory2 create(AccessBlockedMenuPresenterFactory module, a_2<PermissionsSet> router, a_2<CompanyManager> settings, a_2<ProcessManagerFacade> processManager) {
    return new AccessBlockedMenuPresenterFactory2(module, router, settings, processManager);
  }

  /**
   * Arguments reach the module in this order: permissions, company manager, process manager.
   */
  public static AccessBlockedMenuPresenter provideAccessBlockedMenuPresenter(AccessBlockedMenuPresenterFactory module, PermissionsSet permissions, CompanyManager companyManager, ProcessManagerFacade processManager) {
    // the module must not return null here
    return h_2.e(module.createPresenter(permissions, companyManager, processManager));
  }
}
