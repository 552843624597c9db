/*
 * Provides a CancelRiskyActionView with a way to obtain its presenter. injectMembers calls the
 * static injectPresenter, which writes the Provider itself, not a presenter built from it, into
 * the view's presenterProvider field. Presenter construction is therefore deferred until the view
 * calls get.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelRiskyActionMembersInjector implements MembersInjector<CancelRiskyActionView> {
    /**
     * Stored at construction and reused unchanged for every view that this injector injects.
     */
    private final Provider<CancelRiskyActionPresenter> presenterProviderProvider;

    public CancelRiskyActionMembersInjector(Provider<CancelRiskyActionPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<CancelRiskyActionView> create(Provider<CancelRiskyActionPresenter> presenterProviderProvider) {
        return new CancelRiskyActionMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(CancelRiskyActionView instance) {
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectPresenter(CancelRiskyActionView instance,
      Provider<CancelRiskyActionPresenter> presenterProvider) {
    // Overwrites any earlier value of the field, so a second injection replaces the provider.
    instance.presenterProvider = presenterProvider;
  }
}
