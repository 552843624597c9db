package welrera.ru.commonapp.ui.smsFragment;

import app.transaction2.TransactionResultSource;

import dagger.MembersInjector;

public final class SmsPresenterInjector implements MembersInjector<SmsPresenter> {

    /**
     * Sets the package-private smsUseCase field. It must be set before onFirstViewAttach when a
     * phone number is present.
     */
    public static void injectUseCase(SmsPresenter instance, TransactionResultSource useCase) {
        instance.smsUseCase = useCase;
    }
}
