package welrera.ru.commonapp.ui.smsFragment;

import app.transaction2.TransactionResultSource;

import u2.b_2;

public final class SmsPresenterInjector implements b_2<SmsPresenter> {

    /**
     * Sets the package-private smsUseCase field. It must be set before onFirstViewAttach when a
     * phone number is present.
     */
    public static void injectUseCase(SmsPresenter instance, TransactionResultSource useCase) {
        instance.smsUseCase = useCase;
    }
}
