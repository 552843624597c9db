package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.presenter;

import app.bridevel.ObdatorPatchGateway;

import u2.b_2;

/**
 * Writes contactRepository directly, so that field must stay non-private.
 */
public final class EditContactPresenterInjector implements b_2<EditContactPresenter> {
  public static void injectContactRepository(EditContactPresenter instance,
      ObdatorPatchGateway contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
