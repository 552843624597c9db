/*
 * Builds ObdatorChooserPresenter objects from an injected ApiRepository and three caller-supplied
 * values, a string and two booleans, passed on in the same order.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;

import javax.inject.Provider;
import app.network2.ApiRepository;

public final class ObdatorChooserPresenterFactory {
    private final Provider<ApiRepository> repository;

    public ObdatorChooserPresenterFactory(Provider<ApiRepository> repository) {
        this.repository = repository;
    }

    public static ObdatorChooserPresenterFactory create(Provider<ApiRepository> repository) {
        return new ObdatorChooserPresenterFactory(repository);
    }

    public static ObdatorChooserPresenter providePresenter(
            ApiRepository repository, String value, boolean firstFlag, boolean secondFlag
    ) {
        return new ObdatorChooserPresenter(repository, value, firstFlag, secondFlag);
    }

    /**
     * The repository comes from its provider on each call; the value and both flags reach the
     * constructor unchanged, and swapping firstFlag and secondFlag at a call site would not be
     * caught by the compiler.
     */
    public ObdatorChooserPresenter createPresenter(String value, boolean firstFlag, boolean secondFlag) {
        return ObdatorChooserPresenterFactory.providePresenter(this.repository.get(), value, firstFlag,
                secondFlag);
    }
}
