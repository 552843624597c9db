package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products;

import app.network2.ApiRepository;

import J2.Schedulers;

import io.reactivex.r_2;

import welrera.ru.commonapp.dataModel.ProductList;

import z2.AndroidSchedulers;

public class ProductSearcher {

    private ApiRepository api;

    public ProductSearcher(ApiRepository api) {
        this.api = api;
    }

    /**
     * Results are delivered on the Android main thread, so the presenter's callbacks can update
     * the view state directly.
     */
    public r_2<ProductList> searchProducts(final String query) {
        return api.searchProducts(query).subscribeOn(Schedulers.c())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
