/*
 * Wraps the Products array of a JSON response as a list of ProductItem, which stays null when the
 * key is absent.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductList {

    @SerializedName("Products")
    List<ProductItem> products;

    public List<ProductItem> getProducts() {
        return products;
    }
}
