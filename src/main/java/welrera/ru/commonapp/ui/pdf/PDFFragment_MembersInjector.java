/*
 * Sets the single NavigationManager field of a PDFFragment, fetching it from the provider each
 * time injectMembers is called.
 */
package welrera.ru.commonapp.ui.pdf;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PDFFragment_MembersInjector implements MembersInjector<PDFFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public PDFFragment_MembersInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<PDFFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new PDFFragment_MembersInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(PDFFragment instance) {
        injectNavigationManager(instance, navigationManagerProvider.get());
    }

  /**
   * Public and static, so the field can be set without building an injector. A null argument is
   * stored as it is.
   */
  public static void injectNavigationManager(PDFFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
