/*
 * Dagger members injector that sets a GetCallFragment's navigationManager field from a provider,
 * resolving it each time injectMembers runs.
 */
package welrera.ru.commonapp.ui.updateNotify.getCallActivity;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetCallFragmentMembersInjector implements MembersInjector<GetCallFragment> {
    private final Provider<NavigationManager> androidInjectorProvider;

    public GetCallFragmentMembersInjector(Provider<NavigationManager> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<GetCallFragment> create(Provider<NavigationManager> androidInjectorProvider) {
        return new GetCallFragmentMembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(GetCallFragment instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

  /**
   * Static setter usable without an injector instance; it writes straight into the fragment's
   * field.
   */
  public static void injectAndroidInjector(GetCallFragment instance,
      NavigationManager androidInjector) {
    instance.navigationManager = androidInjector;
  }
}
