package welrera.ru.commonapp.ui.checkingObdator;

import download.storage.FileStorage;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * These methods write straight into the fragment's fields. Each field stays unset until its
 * injector method has been called.
 */
public final class CheckingObdatorFragment_MembersInjector implements MembersInjector<CheckingObdatorFragment> {
  public static void injectNavigationManager(CheckingObdatorFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectFileStorage(CheckingObdatorFragment instance,
      FileStorage fileStorage) {
    instance.fileStorage = fileStorage;
  }
}
