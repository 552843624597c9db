package welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment;

import androidx.lifecycle.ViewModelProvider;
import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Fills the fragment's viewModelFactory and navigationManager fields. These setters do no checks,
 * so a null argument is stored as is.
 */
public final class ModulKassaQrPaymentInstructionFragment_MembersInjector
       implements MembersInjector<ModulKassaQrPaymentInstructionFragment> {
  public static void injectViewModelFactory(
      ModulKassaQrPaymentInstructionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDependencies(
      ModulKassaQrPaymentInstructionFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
