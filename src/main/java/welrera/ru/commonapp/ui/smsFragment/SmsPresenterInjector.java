/*
 * Dagger members injector for SmsPresenter. injectMembers takes a value from the provider on each
 * call and stores it in the package-private smsUseCase field through injectUseCase, which callers
 * may also use directly with a ready value.
 */
package welrera.ru.commonapp.ui.smsFragment;

import app.transaction2.TransactionResultSource;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SmsPresenterInjector implements MembersInjector<SmsPresenter> {
    private final Provider<TransactionResultSource> useCaseProvider;

    public SmsPresenterInjector(Provider<TransactionResultSource> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static MembersInjector<SmsPresenter> create(Provider<TransactionResultSource> useCaseProvider) {
        return new SmsPresenterInjector(useCaseProvider);
    }

    @Override
    public void injectMembers(SmsPresenter instance) {
        injectUseCase(instance, useCaseProvider.get());
    }


    public static void injectUseCase(SmsPresenter instance, TransactionResultSource useCase) {
        instance.smsUseCase = useCase;
    }
}
