/*
 * Sets the productSearcher field of an AddProductPresenter from a provider each time injectMembers
 * runs, through the static injectProductSearcher.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddProductPresenterMembersInjector implements MembersInjector<AddProductPresenter> {
    private final Provider<ProductSearcher> productSearcherProvider;

    public AddProductPresenterMembersInjector(Provider<ProductSearcher> productSearcherProvider) {
        this.productSearcherProvider = productSearcherProvider;
    }

    public static MembersInjector<AddProductPresenter> create(Provider<ProductSearcher> productSearcherProvider) {
        return new AddProductPresenterMembersInjector(productSearcherProvider);
    }

    @Override
    public void injectMembers(AddProductPresenter instance) {
        injectProductSearcher(instance, productSearcherProvider.get());
    }

  /**
   * A plain field write, so calling it again replaces the searcher the presenter uses for later
   * searches.
   */
  public static void injectProductSearcher(AddProductPresenter instance,
      ProductSearcher productSearcher) {
    instance.productSearcher = productSearcher;
  }
}
