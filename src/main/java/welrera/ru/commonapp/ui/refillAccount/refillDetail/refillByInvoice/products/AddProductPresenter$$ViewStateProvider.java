/*
 * Supplies a new AddProductViewState each time the view state is requested, giving the presenter
 * its command-recording view proxy.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddProductPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddProductViewState();
    }
}
