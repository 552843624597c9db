package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Writes navigationManager directly, so that field on EditContactFragment must stay non-private.
 */
public final class EditContactFragmentInjector implements MembersInjector<EditContactFragment> {
  public static void injectDependencies(EditContactFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
