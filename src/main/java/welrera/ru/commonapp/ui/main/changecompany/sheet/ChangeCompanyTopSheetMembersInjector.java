package welrera.ru.commonapp.ui.main.changecompany.sheet;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerPresenter;

import dagger.MembersInjector;

/**
 * Assigns provider fields on a ChangeCompanyTopSheet. The sheet keeps Providers and calls get()
 * when it needs a presenter.
 */
public final class ChangeCompanyTopSheetMembersInjector implements MembersInjector<ChangeCompanyTopSheet> {
  public static void injectListenerPresenter(ChangeCompanyTopSheet instance,
      Provider<ChangeCompanyListenerPresenter> listenerPresenterProvider) {
    instance.changeCompanyListenerPresenterProvider = listenerPresenterProvider;
  }

  public static void injectPresenter(ChangeCompanyTopSheet instance,
      Provider<ChangeCompanyTopSheetPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
