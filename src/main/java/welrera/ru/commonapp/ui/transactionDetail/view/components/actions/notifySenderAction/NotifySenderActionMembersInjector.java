/*
 * Dagger members injector for NotifySenderActionView; create builds it from a presenter provider,
 * and injectMembers forwards that provider to the static injectPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotifySenderActionMembersInjector implements MembersInjector<NotifySenderActionView> {
    private final Provider<NotifySenderPresenter> presenterProviderProvider;

    public NotifySenderActionMembersInjector(Provider<NotifySenderPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<NotifySenderActionView> create(Provider<NotifySenderPresenter> presenterProviderProvider) {
        return new NotifySenderActionMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(NotifySenderActionView instance) {
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectPresenter(NotifySenderActionView instance,
      Provider<NotifySenderPresenter> presenterProvider) {
    // The view receives the Provider rather than a presenter, so presenter creation waits until
    // the view calls get().
    instance.presenterProvider = presenterProvider;
  }
}
