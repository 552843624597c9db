package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class AddProductFragmentMembersInjector implements MembersInjector<AddProductFragment> {
  /**
   * Assigns the field directly, so navigationManager must stay non-private.
   */
  public static void injectFragment(AddProductFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
