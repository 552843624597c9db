/*
 * Hands a CancelRegularActionView the provider for its presenter. injectMembers performs one step,
 * storing the unresolved Provider in the view's providerPresenter field. No presenter instance is
 * created during injection. Any construction happens only when the view later calls get on that
 * provider.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelRegularActionMembersInjector implements MembersInjector<CancelRegularActionView> {
    /**
     * Kept as a Provider and passed on as is, so one injector can serve many views.
     */
    private final Provider<CancelRegularActionPresenter> presenterProviderProvider;

    public CancelRegularActionMembersInjector(Provider<CancelRegularActionPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<CancelRegularActionView> create(Provider<CancelRegularActionPresenter> presenterProviderProvider) {
        return new CancelRegularActionMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(CancelRegularActionView instance) {
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectPresenter(CancelRegularActionView instance,
      Provider<CancelRegularActionPresenter> presenterProvider) {
    // The field on this view is named providerPresenter, unlike the presenterProvider field used
    // by the sibling action views.
    instance.providerPresenter = presenterProvider;
  }
}
