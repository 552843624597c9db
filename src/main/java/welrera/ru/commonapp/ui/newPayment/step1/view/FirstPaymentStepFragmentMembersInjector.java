package welrera.ru.commonapp.ui.newPayment.step1.view;

import androidx.lifecycle.ViewModelProvider;

import app.payment.validation.PaymentFieldValidator;
import download.storage.FileStorage;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.newPayment.step1.presenter.FirstPaymentStepPresenter;
import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Each method writes one field of the fragment directly, so those fields must stay visible to this
 * package. A later call replaces the earlier value, and no null check is made.
 */
public final class FirstPaymentStepFragmentMembersInjector implements MembersInjector<FirstPaymentStepFragment> {

  public static void injectNavigator(final FirstPaymentStepFragment instance,
      final NavigationManager navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(final FirstPaymentStepFragment instance,
      final FirstPaymentStepPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModelFactory(final FirstPaymentStepFragment instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPermissionChecker(final FirstPaymentStepFragment instance,
      final FileStorage permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectObdatorValidator(final FirstPaymentStepFragment instance,
      final PaymentFieldValidator obdatorValidator) {
    instance.obdatorValidator = obdatorValidator;
  }

  public static void injectSessionHolder(final FirstPaymentStepFragment instance,
      final AccountState sessionHolder) {
    instance.sessionHolder = sessionHolder;
  }
}
