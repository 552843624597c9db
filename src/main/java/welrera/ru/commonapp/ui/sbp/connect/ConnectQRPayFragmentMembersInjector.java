/*
 * Fills the injectable fields of a ConnectQRPayFragment from five Providers captured at
 * construction. injectMembers calls get() on each Provider once per call and passes the result to
 * a static setter, in a fixed order: document navigator, file storage, feature toggles, navigation
 * manager, then view-model factory. The static setters write straight into the fragment's fields,
 * so those fields must be reachable from this package. A setter can also be called alone to set
 * one field, for example from a test. Nothing is cached here, so a second injectMembers call runs
 * every get() again.
 */
package welrera.ru.commonapp.ui.sbp.connect;

import paymentsapi.DocumentNavigator;

import download.storage.FileStorage;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import app.providers.FeatureToggleRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectQRPayFragmentMembersInjector implements MembersInjector<ConnectQRPayFragment> {
    /**
     * Named after the fragment field pdfActivityProvider that it fills; its get() yields a
     * DocumentNavigator, not a provider.
     */
    private final Provider<DocumentNavigator> pdfActivityProviderProvider;

    private final Provider<FileStorage> externalStorageProvider;

    private final Provider<FeatureToggleRepository> featureTogglesProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Only stores the five Providers; none is resolved until injectMembers runs, so a binding that
     * fails to build surfaces at injection time.
     */
    public ConnectQRPayFragmentMembersInjector(Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<FileStorage> externalStorageProvider, Provider<FeatureToggleRepository> featureTogglesProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.pdfActivityProviderProvider = pdfActivityProviderProvider;
        this.externalStorageProvider = externalStorageProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Only forwards to the constructor and checks nothing, so a null Provider fails only when
     * injectMembers calls get() on it.
     */
    public static MembersInjector<ConnectQRPayFragment> create(Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<FileStorage> externalStorageProvider, Provider<FeatureToggleRepository> featureTogglesProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ConnectQRPayFragmentMembersInjector(pdfActivityProviderProvider, externalStorageProvider, featureTogglesProvider, navigationManagerProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ConnectQRPayFragment instance) {
        // If any get() throws, the fields after it in this sequence stay unset. The fragment is
        // complete only when the method returns normally.
        injectPdfActivityProvider(instance, pdfActivityProviderProvider.get());
        injectExternalStorage(instance, externalStorageProvider.get());
        injectFeatureToggles(instance, featureTogglesProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  public static void injectPdfActivityProvider(ConnectQRPayFragment instance,
      DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }

  public static void injectExternalStorage(ConnectQRPayFragment instance,
      FileStorage externalStorage) {
    instance.externalStorage = externalStorage;
  }

  public static void injectFeatureToggles(ConnectQRPayFragment instance,
      FeatureToggleRepository featureToggles) {
    // The FeatureToggleRepository lands in the field garsaToService, which does not match the
    // setter's name, so look for that field when tracing feature-toggle use in the fragment.
    instance.garsaToService = featureToggles;
  }

  public static void injectNavigationManager(ConnectQRPayFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(ConnectQRPayFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
