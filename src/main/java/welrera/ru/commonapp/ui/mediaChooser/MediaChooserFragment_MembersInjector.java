/*
 * Fills the presenterProvider and navigationManager fields of a MediaChooserFragment through
 * Dagger's MembersInjector contract. injectMembers hands the fragment the presenter Provider
 * itself, so no presenter is built during injection, while the NavigationManager is fetched once
 * and stored as a value. The static inject methods do the field writes and can also be called on
 * their own.
 */
package welrera.ru.commonapp.ui.mediaChooser;

import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

public final class MediaChooserFragment_MembersInjector
       implements MembersInjector<MediaChooserFragment> {
    private final Provider<MediaChooserPresenter> presenterProviderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public MediaChooserFragment_MembersInjector(Provider<MediaChooserPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<MediaChooserFragment> create(Provider<MediaChooserPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new MediaChooserFragment_MembersInjector(presenterProviderProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(MediaChooserFragment instance) {
        // This passes the provider, not its get() result, so the fragment controls when a
        // presenter is requested.
        injectPresenter(instance, presenterProviderProvider);
        injectDependencies(instance, navigationManagerProvider.get());
    }

  public static void injectPresenter(
      MediaChooserFragment instance,
      Provider<MediaChooserPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectDependencies(
      MediaChooserFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
