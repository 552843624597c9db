/*
 * Sets the six dependencies of FirstPaymentStepFragment from dagger Provider objects. The
 * constructor, or the static create method, keeps one Provider per dependency. injectMembers calls
 * get on each Provider in a fixed order and passes the result to the matching static inject
 * method, which assigns one fragment field directly. The static methods can also be called on
 * their own to set a single field.
 */
package welrera.ru.commonapp.ui.newPayment.step1.view;

import androidx.lifecycle.ViewModelProvider;

import app.payment.validation.PaymentFieldValidator;
import download.storage.FileStorage;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.newPayment.step1.presenter.FirstPaymentStepPresenter;
import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FirstPaymentStepFragmentMembersInjector implements MembersInjector<FirstPaymentStepFragment> {
    private final Provider<NavigationManager> navigatorProvider;

    private final Provider<FirstPaymentStepPresenter> presenterProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<FileStorage> permissionCheckerProvider;

    private final Provider<PaymentFieldValidator> obdatorValidatorProvider;

    private final Provider<AccountState> sessionHolderProvider;

    public FirstPaymentStepFragmentMembersInjector(Provider<NavigationManager> navigatorProvider, Provider<FirstPaymentStepPresenter> presenterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FileStorage> permissionCheckerProvider, Provider<PaymentFieldValidator> obdatorValidatorProvider, Provider<AccountState> sessionHolderProvider) {
        this.navigatorProvider = navigatorProvider;
        this.presenterProvider = presenterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.obdatorValidatorProvider = obdatorValidatorProvider;
        this.sessionHolderProvider = sessionHolderProvider;
    }

    /**
     * Same as calling the constructor, but returned as the MembersInjector interface so callers
     * see only injectMembers.
     */
    public static MembersInjector<FirstPaymentStepFragment> create(Provider<NavigationManager> navigatorProvider, Provider<FirstPaymentStepPresenter> presenterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FileStorage> permissionCheckerProvider, Provider<PaymentFieldValidator> obdatorValidatorProvider, Provider<AccountState> sessionHolderProvider) {
        return new FirstPaymentStepFragmentMembersInjector(navigatorProvider, presenterProvider, viewModelFactoryProvider, permissionCheckerProvider, obdatorValidatorProvider, sessionHolderProvider);
    }

    @Override
    public void injectMembers(FirstPaymentStepFragment instance) {
        // Each Provider is resolved once per injected fragment, so its binding decides whether the
        // fragment gets a shared or a new object; if a get call throws, the fields after it stay
        // unset.
        injectNavigator(instance, navigatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectPermissionChecker(instance, permissionCheckerProvider.get());
        injectObdatorValidator(instance, obdatorValidatorProvider.get());
        injectSessionHolder(instance, sessionHolderProvider.get());
    }


  public static void injectNavigator(final FirstPaymentStepFragment instance,
      final NavigationManager navigator) {
    // The fragment fields are assigned directly, so they must be visible to this package; no null
    // check is made on the value.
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
    // The sessionHolder value goes into the fragment's accountState field.
    instance.accountState = sessionHolder;
  }
}
