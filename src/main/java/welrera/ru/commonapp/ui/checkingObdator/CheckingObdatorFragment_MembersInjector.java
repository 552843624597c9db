/*
 * Fills the two injectable fields of a CheckingObdatorFragment. The injector keeps one provider
 * per field, and each injectMembers call asks each provider for a value and writes it straight
 * into the fragment's navigationManager and fileStorage fields. The static inject methods set a
 * single field each and can also be called on their own.
 */
package welrera.ru.commonapp.ui.checkingObdator;

import download.storage.FileStorage;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckingObdatorFragment_MembersInjector implements MembersInjector<CheckingObdatorFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<FileStorage> fileStorageProvider;

    public CheckingObdatorFragment_MembersInjector(Provider<NavigationManager> navigationManagerProvider, Provider<FileStorage> fileStorageProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.fileStorageProvider = fileStorageProvider;
    }

    public static MembersInjector<CheckingObdatorFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<FileStorage> fileStorageProvider) {
        return new CheckingObdatorFragment_MembersInjector(navigationManagerProvider, fileStorageProvider);
    }

    @Override
    public void injectMembers(CheckingObdatorFragment instance) {
        // navigationManager is set before fileStorage. Each injectMembers call asks both providers
        // again, so injecting the same fragment twice overwrites both fields with whatever the
        // providers return at that time.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectFileStorage(instance, fileStorageProvider.get());
    }

  public static void injectNavigationManager(CheckingObdatorFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectFileStorage(CheckingObdatorFragment instance,
      FileStorage fileStorage) {
    instance.fileStorage = fileStorage;
  }
}
