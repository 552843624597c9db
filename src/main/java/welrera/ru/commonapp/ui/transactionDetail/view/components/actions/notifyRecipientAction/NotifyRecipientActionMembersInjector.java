/*
 * Dagger members injector for NotifyRecipientActionView; injectMembers passes the presenter
 * provider it was created with to the static injectPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotifyRecipientActionMembersInjector implements MembersInjector<NotifyRecipientActionView> {
    private final Provider<NotifyRecipientPresenter> presenterProviderProvider;

    public NotifyRecipientActionMembersInjector(Provider<NotifyRecipientPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<NotifyRecipientActionView> create(Provider<NotifyRecipientPresenter> presenterProviderProvider) {
        return new NotifyRecipientActionMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(NotifyRecipientActionView instance) {
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectPresenter(NotifyRecipientActionView instance,
      Provider<NotifyRecipientPresenter> presenterProvider) {
    // The target field here is named providerPresenter, unlike presenterProvider in the other
    // injectors; the Provider is stored so the view obtains a presenter only when it calls get().
    instance.providerPresenter = presenterProvider;
  }
}
