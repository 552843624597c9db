/*
 * Gives CancelActionView a Provider of CancelActionPresenter rather than a presenter instance. The
 * view can therefore obtain a presenter later, at the moment it needs one.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CancelActionViewMembersInjector implements MembersInjector<CancelActionView> {
    /**
     * Holds the provider itself, which is handed over unchanged on each injection.
     */
    private final Provider<CancelActionPresenter> presenterProviderProvider;

    public CancelActionViewMembersInjector(Provider<CancelActionPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<CancelActionView> create(Provider<CancelActionPresenter> presenterProviderProvider) {
        return new CancelActionViewMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(CancelActionView instance) {
        // No get() is called here. The presenter is only created when the view calls the provider.
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectPresenter(CancelActionView instance,
      Provider<CancelActionPresenter> presenterProvider) {
    // Assigns the field directly, replacing any earlier provider.
    instance.presenterProvider = presenterProvider;
  }
}
