/*
 * Builds ClarifyActionFragmentPresenter objects that need a Transaction2 chosen at run time. The
 * ClarifyActionModel comes from the stored provider, and the transaction comes from the caller.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction;

import welrera.ru.commonapp.dataModel.transactions.Transaction2;
import javax.inject.Provider;

public final class ClarifyActionFragmentPresenterProvider {

    private final Provider<ClarifyActionModel> interactorProvider;

    public ClarifyActionFragmentPresenterProvider(Provider<ClarifyActionModel> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * The model is resolved again on every call and a presenter is always constructed with new.
     * Two calls with the same transaction therefore return two separate presenters.
     */
    public ClarifyActionFragmentPresenter get(Transaction2 transaction) {
        return newClarifyActionFragmentPresenter(this.interactorProvider.get(), transaction);
    }


    public static ClarifyActionFragmentPresenterProvider create(Provider<ClarifyActionModel> interactorProvider) {
        return new ClarifyActionFragmentPresenterProvider(interactorProvider);
    }

    public static ClarifyActionFragmentPresenter newClarifyActionFragmentPresenter(ClarifyActionModel interactor,
                                                                                   Transaction2 transaction) {
        return new ClarifyActionFragmentPresenter(interactor, transaction);
    }
}
