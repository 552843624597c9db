/*
 * Dagger members injector that fills EditContactPresenter's contactRepository. create wraps a
 * provider; injectMembers asks it for an instance on each call and passes it to the static
 * injectContactRepository, which assigns the package-visible field directly, so the presenter's
 * field must stay reachable from this package.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.presenter;

import app.bridevel.ObdatorPatchGateway;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditContactPresenterInjector implements MembersInjector<EditContactPresenter> {
    private final Provider<ObdatorPatchGateway> contactRepositoryProvider;

    public EditContactPresenterInjector(Provider<ObdatorPatchGateway> contactRepositoryProvider) {
        this.contactRepositoryProvider = contactRepositoryProvider;
    }

    public static MembersInjector<EditContactPresenter> create(Provider<ObdatorPatchGateway> contactRepositoryProvider) {
        return new EditContactPresenterInjector(contactRepositoryProvider);
    }

    @Override
    public void injectMembers(EditContactPresenter instance) {
        injectContactRepository(instance, contactRepositoryProvider.get());
    }

  public static void injectContactRepository(EditContactPresenter instance,
      ObdatorPatchGateway contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
