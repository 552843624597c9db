package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products;

import dagger.MembersInjector;

public final class AddProductPresenterMembersInjector implements MembersInjector<AddProductPresenter> {
  /**
   * Assigns the field directly, so productSearcher must stay non-private.
   */
  public static void injectProductSearcher(AddProductPresenter instance,
      ProductSearcher productSearcher) {
    instance.productSearcher = productSearcher;
  }
}
