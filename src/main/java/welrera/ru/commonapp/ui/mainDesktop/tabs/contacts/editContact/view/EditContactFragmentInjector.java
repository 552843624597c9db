package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view;

import di.NavigationManager;

import u2.b_2;

/**
 * Writes navigationManager directly, so that field on EditContactFragment must stay non-private.
 */
public final class EditContactFragmentInjector implements b_2<EditContactFragment> {
  public static void injectDependencies(EditContactFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
