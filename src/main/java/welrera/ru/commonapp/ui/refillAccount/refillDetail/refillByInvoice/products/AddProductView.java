/*
 * Lists the commands the add-product presenter sends to its screen.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products;

import java.util.List;

import welrera.ru.commonapp.dataModel.ProductItem;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface AddProductView extends MvpView {
    /**
     * Skip strategy: the call reaches only views attached at that moment and is not replayed
     * later.
     */
    @StateStrategyType(SkipStrategy.class)
    void hideProductList();

    void updateSum(String sum);

    @StateStrategyType(SkipStrategy.class)
    void showProductList();

    void fillProductList(List<ProductItem> products);

    void fillForm(String name, String quantity, String price, String unit, String sum);

    void showError();
}
