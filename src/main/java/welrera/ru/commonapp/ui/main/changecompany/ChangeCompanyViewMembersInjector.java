/*
 * A Dagger members injector that fills the two Provider fields of a ChangeCompanyView.
 * injectMembers passes the providers themselves rather than presenters, so no presenter is built
 * during injection. The view builds presenters later by calling get on
 * changeCompanyListenerPresenterProvider or changeCompanyPresenterProvider. Each static inject
 * method can also be called on its own to set a single field.
 */
package welrera.ru.commonapp.ui.main.changecompany;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerPresenter;

import dagger.MembersInjector;

public final class ChangeCompanyViewMembersInjector implements MembersInjector<ChangeCompanyView> {
    private final Provider<ChangeCompanyListenerPresenter> listenerPresenterProviderProvider;

    private final Provider<ChangeCompanyPresenter> presenterProviderProvider;

    public ChangeCompanyViewMembersInjector(Provider<ChangeCompanyListenerPresenter> listenerPresenterProviderProvider, Provider<ChangeCompanyPresenter> presenterProviderProvider) {
        this.listenerPresenterProviderProvider = listenerPresenterProviderProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<ChangeCompanyView> create(Provider<ChangeCompanyListenerPresenter> listenerPresenterProviderProvider, Provider<ChangeCompanyPresenter> presenterProviderProvider) {
        return new ChangeCompanyViewMembersInjector(listenerPresenterProviderProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(ChangeCompanyView instance) {
        // The two assignments are independent, so their order has no effect, and both fields are
        // overwritten on each injection.
        injectListenerPresenter(instance, listenerPresenterProviderProvider);
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectListenerPresenter(ChangeCompanyView instance,
      Provider<ChangeCompanyListenerPresenter> listenerPresenterProvider) {
    // This is a direct field assignment, so the field must be visible from this package.
    instance.changeCompanyListenerPresenterProvider = listenerPresenterProvider;
  }

  public static void injectPresenter(ChangeCompanyView instance,
      Provider<ChangeCompanyPresenter> presenterProvider) {
    instance.changeCompanyPresenterProvider = presenterProvider;
  }
}
