package welrera.ru.commonapp.ui.newPayment.success;

import download.storage.FileStorage;

import di.NavigationManager;

import app.providers.FeatureToggleRepository;

import u2.b_2;

/**
 * Each setter only assigns a field. The router goes into navigationManager, and presenterProvider
 * keeps the M2.a_2 value as passed in, not a SuccessPaymentPresenter.
 */
public final class SuccessPaymentFragmentMembersInjector implements b_2<SuccessPaymentFragment> {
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
      M2.a_2<SuccessPaymentPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}
