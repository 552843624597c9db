package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.presenter;

import app.bridevel.ObdatorPatchGateway;

import dagger.MembersInjector;

/**
 * Writes contactRepository directly, so that field must stay non-private.
 */
public final class EditContactPresenterInjector implements MembersInjector<EditContactPresenter> {
  public static void injectContactRepository(EditContactPresenter instance,
      ObdatorPatchGateway contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
