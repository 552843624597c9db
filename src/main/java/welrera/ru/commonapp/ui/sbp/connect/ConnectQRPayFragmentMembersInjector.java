package welrera.ru.commonapp.ui.sbp.connect;

import paymentsapi.DocumentNavigator;

import download.storage.FileStorage;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import app.providers.FeatureToggleRepository;

import dagger.MembersInjector;

/**
 * Each method writes one dependency straight into a field of an already built fragment. Those
 * fields must stay visible to this package, or the matching method stops compiling. Nothing here
 * checks for null.
 */
public final class ConnectQRPayFragmentMembersInjector implements MembersInjector<ConnectQRPayFragment> {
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
    instance.featureToggles = featureToggles;
  }

  public static void injectNavigationManager(ConnectQRPayFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * This only stores the factory; nothing is created from it here.
   */
  public static void injectViewModelFactory(ConnectQRPayFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
