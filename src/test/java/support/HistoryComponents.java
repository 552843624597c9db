package support;

import app.injection.account.BankPagerContext;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.favoriteTransaction.FavoriteTransactionFragment;
import welrera.ru.commonapp.ui.favoriteTransaction.FavoriteTransactionPresenterFactory;
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailActions;
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter;

/**
 * Presenters of the templates list and operation-details screens, taken from the app's DI component the way
 * the screens take them, and the way DetailTransactionFragment and its action views are injected (the
 * TransactionDetailActions injector). Written in Java: AppComponent is internal to the app's Kotlin module.
 */
public final class HistoryComponents {

    private HistoryComponents() {
    }

    /** The favourite (template) operations' list presenter, as FavoriteTransactionFragment.onPreCreate injects it. */
    public static AllTransactionsPresenter favoritesPresenter() {
        FavoriteTransactionFragment fragment = new FavoriteTransactionFragment();
        CommonApplication.appComponent()
                .favoriteTransactionComponent(new FavoriteTransactionPresenterFactory(new BankPagerContext()))
                .inject(fragment);
        return fragment.favoriteTransactionPresenterProvider.get();
    }

    /** The injector DetailTransactionFragment binds itself and its action views with. */
    public static TransactionDetailActions detailActions() {
        return CommonApplication.getComponent().transactionDetailInjector();
    }

}
