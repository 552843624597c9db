/*
 * Dagger members injector for DeleteActionView: injectMembers hands the stored presenter provider
 * to the static injectPresenter, which writes it into the view's presenterProvider field.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeleteActionMembersInjector implements MembersInjector<DeleteActionView> {
    private final Provider<DeleteActionPresenter> presenterProviderProvider;

    public DeleteActionMembersInjector(Provider<DeleteActionPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<DeleteActionView> create(Provider<DeleteActionPresenter> presenterProviderProvider) {
        return new DeleteActionMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(DeleteActionView instance) {
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectPresenter(DeleteActionView instance, Provider<DeleteActionPresenter> presenterProvider) {
    // Assigns the Provider, not an instance, so no presenter is created during injection; one is
    // obtained only when the view calls get().
    instance.presenterProvider = presenterProvider;
  }
}
