/*
 * A Dagger members injector for ChangeCompanyTopSheet that assigns a
 * ChangeCompanyListenerPresenter provider and a ChangeCompanyTopSheetPresenter provider to its
 * fields. Because providers rather than presenters are injected, presenters are created only when
 * the sheet calls get on them. It mirrors ChangeCompanyViewMembersInjector, except that the second
 * provider goes into a field named presenterProvider.
 */
package welrera.ru.commonapp.ui.main.changecompany.sheet;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerPresenter;

import dagger.MembersInjector;

public final class ChangeCompanyTopSheetMembersInjector implements MembersInjector<ChangeCompanyTopSheet> {
    private final Provider<ChangeCompanyListenerPresenter> listenerPresenterProviderProvider;

    private final Provider<ChangeCompanyTopSheetPresenter> presenterProviderProvider;

    public ChangeCompanyTopSheetMembersInjector(Provider<ChangeCompanyListenerPresenter> listenerPresenterProviderProvider, Provider<ChangeCompanyTopSheetPresenter> presenterProviderProvider) {
        this.listenerPresenterProviderProvider = listenerPresenterProviderProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<ChangeCompanyTopSheet> create(Provider<ChangeCompanyListenerPresenter> listenerPresenterProviderProvider, Provider<ChangeCompanyTopSheetPresenter> presenterProviderProvider) {
        return new ChangeCompanyTopSheetMembersInjector(listenerPresenterProviderProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(ChangeCompanyTopSheet instance) {
        // The order of the two calls does not matter, since each assigns only one field.
        injectListenerPresenter(instance, listenerPresenterProviderProvider);
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectListenerPresenter(ChangeCompanyTopSheet instance,
      Provider<ChangeCompanyListenerPresenter> listenerPresenterProvider) {
    instance.changeCompanyListenerPresenterProvider = listenerPresenterProvider;
  }

  public static void injectPresenter(ChangeCompanyTopSheet instance,
      Provider<ChangeCompanyTopSheetPresenter> presenterProvider) {
    // This is a direct assignment, so presenterProvider must be visible to this package.
    instance.presenterProvider = presenterProvider;
  }
}
