/*
 * Assigns four dependencies of a SuccessPaymentFragment from Dagger providers that create or the
 * constructor store. injectMembers resolves the storage, feature-toggle and navigation providers
 * with get() once per call and forwards each value to its static setter. The presenter provider
 * goes in unresolved, so the fragment decides when a SuccessPaymentPresenter is obtained. The
 * static setters are public and can also be called directly to set a single field on its own.
 */
package welrera.ru.commonapp.ui.newPayment.success;

import download.storage.FileStorage;

import navigation.NavigationManager;

import app.providers.FeatureToggleRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each setter only assigns a field. The router goes into navigationManager, and presenterProvider
 * keeps the Provider value as passed in, not a SuccessPaymentPresenter.
 */
public final class SuccessPaymentFragmentMembersInjector implements MembersInjector<SuccessPaymentFragment> {
    private final Provider<FileStorage> storageProvider;

    private final Provider<FeatureToggleRepository> serviceProvider;

    private final Provider<NavigationManager> routerProvider;

    /**
     * Kept as a Provider and handed to the fragment as it is; this class never calls get() on it.
     */
    private final Provider<SuccessPaymentPresenter> presenterProvider;

    public SuccessPaymentFragmentMembersInjector(Provider<FileStorage> storageProvider, Provider<FeatureToggleRepository> serviceProvider, Provider<NavigationManager> routerProvider, Provider<SuccessPaymentPresenter> presenterProvider) {
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
        this.routerProvider = routerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SuccessPaymentFragment> create(Provider<FileStorage> storageProvider, Provider<FeatureToggleRepository> serviceProvider, Provider<NavigationManager> routerProvider, Provider<SuccessPaymentPresenter> presenterProvider) {
        return new SuccessPaymentFragmentMembersInjector(storageProvider, serviceProvider, routerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SuccessPaymentFragment instance) {
        // The FileStorage goes into externalStorage and the FeatureToggleRepository into
        // garsaToService. If any get() in this sequence throws, the fields after it stay unset.
        injectExternalStorage(instance, storageProvider.get());
        injectGarsaToService(instance, serviceProvider.get());
        injectRouter(instance, routerProvider.get());
        injectPresenter(instance, presenterProvider);
    }

  public static void injectExternalStorage(SuccessPaymentFragment instance, FileStorage storage) {
    instance.externalStorage = storage;
  }

  public static void injectGarsaToService(SuccessPaymentFragment instance,
      FeatureToggleRepository service) {
    instance.garsaToService = service;
  }

  public static void injectRouter(SuccessPaymentFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  public static void injectPresenter(SuccessPaymentFragment instance,
      Provider<SuccessPaymentPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}
