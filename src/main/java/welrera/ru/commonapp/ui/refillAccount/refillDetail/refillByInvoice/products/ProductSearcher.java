/*
 * Runs a product search through the ApiRepository.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products;

import app.network2.ApiRepository;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import welrera.ru.commonapp.dataModel.ProductList;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProductSearcher {

    private ApiRepository api;

    public ProductSearcher(ApiRepository api) {
        this.api = api;
    }

    public Observable<ProductList> searchProducts(final String query) {
        // The request is subscribed on the io scheduler and results are delivered on the Android
        // main thread, so subscribers may update views directly.
        return api.searchProducts(query).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
