package support;

import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailActions;

/**
 * The way DetailTransactionFragment and its action views are injected (the TransactionDetailActions injector),
 * taken from the app's DI component. Written in Java: AppComponent is internal to the app's Kotlin module.
 */
public final class HistoryComponents {

    private HistoryComponents() {
    }

    /** The injector DetailTransactionFragment binds itself and its action views with. */
    public static TransactionDetailActions detailActions() {
        return CommonApplication.getComponent().transactionDetailInjector();
    }

}
