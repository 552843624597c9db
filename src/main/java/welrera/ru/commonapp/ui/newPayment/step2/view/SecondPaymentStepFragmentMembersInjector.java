package welrera.ru.commonapp.ui.newPayment.step2.view;

import androidx.lifecycle.ViewModelProvider;

import messaging.ChainFactory;

import navigation.NavigationManager;

import welrera.ru.commonapp.ui.newPayment.step2.presenter.SecondPaymentStepPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters that only assign fields on the fragment; nothing is checked or copied here.
 */
public final class SecondPaymentStepFragmentMembersInjector implements MembersInjector<SecondPaymentStepFragment> {
  public static void injectRouter(SecondPaymentStepFragment instance, NavigationManager router) {
    instance.router = router;
  }

  public static void injectPresenter(SecondPaymentStepFragment instance,
      Provider<SecondPaymentStepPresenter> presenter) {
    instance.presenterProvider = presenter;
  }

  /**
   * The ChainFactory is stored in addressSuggester, whatever the method name suggests.
   */
  public static void injectAnalytics(SecondPaymentStepFragment instance,
      ChainFactory addressSuggester) {
    instance.addressSuggester = addressSuggester;
  }

  public static void injectViewModelFactory(SecondPaymentStepFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
