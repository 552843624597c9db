package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import android.content.Context;

import app.network2.ApiRepository;

import welrera.ru.commonapp.logic.AccountState;

import v2.d;

/**
 * Each get() builds a new InvoiceRefillRepository from fresh provider values. Despite the names,
 * viewProvider supplies the ApiRepository, and provideRefillByInvoicePresenter returns a
 * repository, not a presenter.
 */
public final class RefillByInvoiceFactory implements d<InvoiceRefillRepository> {
    private final M2.a_2<AccountState> businessLogicProvider;
    private final M2.a_2<ApiRepository> viewProvider;
    private final M2.a_2<Context> contextProvider;

    /**
     * The argument order is ApiRepository, AccountState, Context. It must stay in step with how
     * provideRefillByInvoicePresenter passes them on to InvoiceRefillRepository.
     */
    public RefillByInvoiceFactory(M2.a_2<ApiRepository> viewProvider, M2.a_2<AccountState> businessLogicProvider, M2.a_2<Context> contextProvider){
        this.viewProvider = viewProvider;
        this.businessLogicProvider = businessLogicProvider;
        this.contextProvider = contextProvider;
    }

    public static RefillByInvoiceFactory create(M2.a_2<ApiRepository> viewProvider, M2.a_2<AccountState> businessLogicProvider, M2.a_2<Context> contextProvider) {
        return new RefillByInvoiceFactory(viewProvider, businessLogicProvider, contextProvider);
    }

    public static InvoiceRefillRepository provideRefillByInvoicePresenter(ApiRepository view, AccountState businessLogic, Context context) {
        return new InvoiceRefillRepository(view, businessLogic, context);
    }

    @Override
    public InvoiceRefillRepository get() {
        return provideRefillByInvoicePresenter(this.viewProvider.get(), this.businessLogicProvider.get(), this.contextProvider.get());
    }
}
