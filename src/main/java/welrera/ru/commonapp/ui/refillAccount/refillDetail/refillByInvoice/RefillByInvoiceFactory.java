/*
 * Creates an InvoiceRefillRepository for Dagger from an ApiRepository, an AccountState and an
 * Android Context. Every get() resolves all three providers and builds a new repository, so the
 * factory itself caches nothing.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import android.content.Context;

import app.network2.ApiRepository;

import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefillByInvoiceFactory implements Factory<InvoiceRefillRepository> {
    private final Provider<AccountState> businessLogicProvider;
    private final Provider<ApiRepository> viewProvider;
    private final Provider<Context> contextProvider;

    /**
     * The ApiRepository provider comes first and the AccountState provider second, the reverse of
     * the field order. Callers must pass them in this parameter order.
     */
    public RefillByInvoiceFactory(Provider<ApiRepository> viewProvider, Provider<AccountState> businessLogicProvider, Provider<Context> contextProvider){
        this.viewProvider = viewProvider;
        this.businessLogicProvider = businessLogicProvider;
        this.contextProvider = contextProvider;
    }

    public static RefillByInvoiceFactory create(Provider<ApiRepository> viewProvider, Provider<AccountState> businessLogicProvider, Provider<Context> contextProvider) {
        return new RefillByInvoiceFactory(viewProvider, businessLogicProvider, contextProvider);
    }

    public static InvoiceRefillRepository provideRefillByInvoicePresenter(ApiRepository view, AccountState businessLogic, Context context) {
        // Arguments go to the repository constructor in the order API repository, account state,
        // context.
        return new InvoiceRefillRepository(view, businessLogic, context);
    }

    @Override
    public InvoiceRefillRepository get() {
        return provideRefillByInvoicePresenter(this.viewProvider.get(), this.businessLogicProvider.get(), this.contextProvider.get());
    }
}
