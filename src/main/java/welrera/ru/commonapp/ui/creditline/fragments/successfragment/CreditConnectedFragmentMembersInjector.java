/*
 * Sets the two injected fields of a CreditConnectedFragment. Each injectMembers call resolves both
 * providers once and writes the results straight into the fragment.
 */
package welrera.ru.commonapp.ui.creditline.fragments.successfragment;

import navigation.NavigationManager;

import dagger.MembersInjector;

import app.providers.FeatureToggleRepository;
import javax.inject.Provider;

/**
 * Static setters for the connected-credit fragment. The feature toggle repository is stored in the
 * garsaToService field.
 */
public final class CreditConnectedFragmentMembersInjector
    implements MembersInjector<CreditConnectedFragment> {
    /**
     * Supplies the FeatureToggleRepository that injectTracker writes into the fragment.
     */
    private final Provider<FeatureToggleRepository> trackerProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public CreditConnectedFragmentMembersInjector(Provider<FeatureToggleRepository> trackerProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.trackerProvider = trackerProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    /**
     * Static factory with the same result as the constructor; providers are held unresolved until
     * injectMembers runs.
     */
    public static MembersInjector<CreditConnectedFragment> create(Provider<FeatureToggleRepository> trackerProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new CreditConnectedFragmentMembersInjector(trackerProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(CreditConnectedFragment instance) {
        // Both values are fetched through get() on every injection, so a provider that is not
        // scoped may hand each fragment a fresh instance.
        injectTracker(instance, trackerProvider.get());
        injectRouter(instance, navigationManagerProvider.get());
    }

  /**
   * Public and static so a component can set the field without an injector instance; there is no
   * null check, so a null repository is stored as is.
   */
  public static void injectTracker(CreditConnectedFragment instance,
      FeatureToggleRepository tracker) {
    instance.garsaToService = tracker;
  }

  public static void injectRouter(CreditConnectedFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
