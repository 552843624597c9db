/*
 * Creates BankChooserPresenter objects from an injected ApiRepository plus a boolean flag supplied
 * by the caller.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;

import javax.inject.Provider;
import app.network2.ApiRepository;

public final class BankChooserPresenterFactory {
    private final Provider<ApiRepository> repository;

    public BankChooserPresenterFactory(Provider<ApiRepository> repository) {
        this.repository = repository;
    }

    public static BankChooserPresenterFactory create(Provider<ApiRepository> repository) {
        return new BankChooserPresenterFactory(repository);
    }

    public static BankChooserPresenter providePresenter(ApiRepository repository, boolean flag) {
        return new BankChooserPresenter(repository, flag);
    }

    /**
     * The repository is taken from its provider on every call rather than held as a resolved
     * instance.
     */
    public BankChooserPresenter createPresenter(boolean flag) {
        return BankChooserPresenterFactory.providePresenter(this.repository.get(), flag);
    }
}
