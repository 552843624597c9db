/*
 * Copies four dependencies from Dagger providers into fields of a ChangeCodeWordFragment. The
 * constructor or create only stores the providers. injectMembers then resolves each one and hands
 * the value to a static setter that writes it straight into a fragment field, so those fields must
 * be reachable from this package.
 */
package welrera.ru.commonapp.ui.profile.ui.fragment;

import app.dispatch.IntentHelper;

import app.providers.FeatureToggleRepository;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeCodeWordFragment_MembersInjector implements MembersInjector<ChangeCodeWordFragment> {
    private final Provider<FeatureToggleRepository> garsaToServiceProvider;

    private final Provider<IntentHelper> featureFactoryProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider;

    /**
     * The providers are kept unresolved here, so nothing is built until injectMembers runs.
     */
    public ChangeCodeWordFragment_MembersInjector(Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<IntentHelper> featureFactoryProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        this.garsaToServiceProvider = garsaToServiceProvider;
        this.featureFactoryProvider = featureFactoryProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.uiExceptionResolverBuilderFactoryProvider = uiExceptionResolverBuilderFactoryProvider;
    }

    public static MembersInjector<ChangeCodeWordFragment> create(Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<IntentHelper> featureFactoryProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        return new ChangeCodeWordFragment_MembersInjector(garsaToServiceProvider, featureFactoryProvider, navigationManagerProvider, uiExceptionResolverBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(ChangeCodeWordFragment instance) {
        // Values are resolved at injection time in this order. If any get() throws, the fields
        // after it stay unassigned.
        injectSettings(instance, garsaToServiceProvider.get());
        injectRouter(instance, featureFactoryProvider.get());
        injectNotifier(instance, navigationManagerProvider.get());
        injectPresenterProvider(instance, uiExceptionResolverBuilderFactoryProvider.get());
    }

  /**
   * This is static so other code can set this one field without an injector instance. It writes
   * the FeatureToggleRepository into garsaToService.
   */
  public static void injectSettings(ChangeCodeWordFragment instance,
      FeatureToggleRepository garsaToService) {
    instance.garsaToService = garsaToService;
  }

  /**
   * Writes the IntentHelper into the fragment's featureFactory field.
   */
  public static void injectRouter(ChangeCodeWordFragment instance, IntentHelper featureFactory) {
    instance.featureFactory = featureFactory;
  }

  public static void injectNotifier(ChangeCodeWordFragment instance,
                                    NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Stores the ChainFactory in uiExceptionResolverBuilderFactory. No null check is made, so a null
   * from the provider is stored as it is.
   */
  public static void injectPresenterProvider(ChangeCodeWordFragment instance, ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory= uiExceptionResolverBuilderFactory;
  }
}
