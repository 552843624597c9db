package welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment;

import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Only the NavigationManager is injected here, and the field is overwritten on each call.
 */
public final class SelectModulKassaEvmeRenFragment_MembersInjector
       implements MembersInjector<SelectModulKassaEvmeRenFragment> {
  public static void injectDependencies(
      SelectModulKassaEvmeRenFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
