package welrera.ru.commonapp.ui.main.changecompany;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerPresenter;

import dagger.MembersInjector;

/**
 * Assigns provider fields on a ChangeCompanyView. The view keeps Providers, so it decides when
 * each presenter is obtained.
 */
public final class ChangeCompanyViewMembersInjector implements MembersInjector<ChangeCompanyView> {
  public static void injectListenerPresenter(ChangeCompanyView instance,
      Provider<ChangeCompanyListenerPresenter> listenerPresenterProvider) {
    instance.changeCompanyListenerPresenterProvider = listenerPresenterProvider;
  }

  public static void injectPresenter(ChangeCompanyView instance,
      Provider<ChangeCompanyPresenter> presenterProvider) {
    instance.changeCompanyPresenterProvider = presenterProvider;
  }
}
