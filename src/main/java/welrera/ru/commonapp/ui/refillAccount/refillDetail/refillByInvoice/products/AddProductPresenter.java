/*
 * Holds the product being edited in the add-product form, turns raw form strings into count, price
 * and sum, and sends the results to the view through getViewState(). Product searches run through
 * the injected productSearcher, and the subscription is registered with addDetachable. A skip flag
 * lets exactly one search request be ignored right after a product is chosen. toBundle serialises
 * the current product for hand-off.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products;

import android.os.Bundle;

import java.util.Locale;

import welrera.ru.baseComponent.BaseMvpPresenter;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.dataModel.ProductItem;
import welrera.ru.commonapp.dataModel.ProductList;
import welrera.ru.utils.MoneyFormatter;

import app.logging.AppLog;

public class AddProductPresenter extends BaseMvpPresenter<AddProductView> {
    ProductSearcher productSearcher;

    private ProductItem product = null;
    /**
     * True means searches run; setProduct clears it so that only the next searchProducts call is
     * dropped, and that call sets it back to true.
     */
    private boolean skipNextSearch = true;

    public AddProductPresenter () {
        super();
        CommonApplication.getComponent().injectMembers(this);
    }

    /**
     * Requires product to be non-null. "%2.2f" gives two decimals, so a count of 3.5 shows as
     * "3.50"; the sum is recomputed as count times price rather than read from getSum.
     */
    private void updateForm() {
        getViewState().fillForm(
                product.getName(),
                String.format(Locale.ROOT, "%2.2f",product.getCount()),
                String.format(Locale.ROOT, "%2.2f",product.getPrice()),
                product.getUnit(),
                MoneyFormatter.formatWithCurrencySymbol(product.getCount()*product.getPrice(), "RUR", true)
        );
    }

    private void onSearchResults(final ProductList products) {
        getViewState().fillProductList(products.getProducts());
        // An empty result still replaces the list contents first, then hides the list instead of
        // showing an empty one.
        if (products.getProducts().size() == 0) {
            getViewState().hideProductList();
        } else {
            getViewState().showProductList();
        }
    }

    private void onError(final Throwable error) {
        AppLog.warnThrowable("ERROR", error);
    }

    private void updateSum() {
        getViewState().updateSum(MoneyFormatter.formatWithCurrencySymbol(product.getSum(), "RUR", true));
    }

    /**
     * Both count and price must be strictly positive, so a price left at 0.0 by updateProduct
     * fails here and makes the view show its error.
     */
    public boolean isProductValid() {
        if (product != null && product.getCount() > 0 && product.getPrice() > 0) {
            return true;
        } else {
            getViewState().showError();
            return false;
        }
    }

    public void setProduct(final ProductItem product) {
        // The flag is cleared before updateForm refreshes the view, so whatever search request
        // follows the form refill is the one that gets skipped.
        skipNextSearch = false;
        this.product = product;
        updateForm();
    }

    public void updateProduct(final String name, final String price,
                              final String count, final String unit) {
        getViewState().hideProductList();
        if (product == null) {
            product = new ProductItem();
        }
        // Empty, null or a lone "." defaults the count to 1.0; any other text that is not numeric,
        // such as "1,5", makes parseDouble throw NumberFormatException.
        if (count != null && count.length() > 0 && !count.equals(".")) {
            product.setCount(Double.parseDouble(count));
        } else {
            product.setCount(1.0);
        }
        if (price != null && price.length() > 0 && !price.equals(".")) {
            product.setPrice(Double.parseDouble(price));
        } else {
            product.setPrice(0.0);
        }
        product.setName(name);
        product.setUnit(unit);
        // With count "2" and price "10.5", the sum is stored as 21.0 and then pushed to the view.
        product.setSum(product.getCount() * product.getPrice());
        updateSum();
    }

    public void searchProducts(String query) {
        // When the flag is false, this call starts no search and only re-arms the flag, so the
        // following call searches again.
        if (skipNextSearch) {
            addDetachable(
                    productSearcher.searchProducts(query).subscribe(this::onSearchResults, this::onError));
        } else {
            skipNextSearch = true;
        }

    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null product is stored as null when no product has been set or edited yet.
        bundle.putSerializable("ADD_PRODUCT_BUNDLE", product);
        return bundle;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }
}
