/*
 * Supplies a ConfirmActionView with its presenter provider. injectMembers makes one call to the
 * static injectPresenter, which writes the Provider into the view's presenterProvider field
 * without resolving it. Any presenter is therefore built later, on the view's own get call.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmActionMembersInjector implements MembersInjector<ConfirmActionView> {
    /**
     * Held for the injector's lifetime and handed to each view unchanged.
     */
    private final Provider<ConfirmActionPresenter> presenterProviderProvider;

    public ConfirmActionMembersInjector(Provider<ConfirmActionPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<ConfirmActionView> create(Provider<ConfirmActionPresenter> presenterProviderProvider) {
        return new ConfirmActionMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(ConfirmActionView instance) {
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectPresenter(ConfirmActionView instance,
      Provider<ConfirmActionPresenter> presenterProvider) {
    // Replaces whatever provider the field held before.
    instance.presenterProvider = presenterProvider;
  }
}
