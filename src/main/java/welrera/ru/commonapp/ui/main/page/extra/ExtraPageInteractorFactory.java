/*
 * Supplies an ExtraPageInteractor for dependency injection by resolving an ApiRepository and
 * UserSettings and calling the interactor's constructor, so each get() builds a new interactor.
 */
package welrera.ru.commonapp.ui.main.page.extra;

import welrera.ru.commonapp.app.UserSettings;
import app.network2.ApiRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExtraPageInteractorFactory
        implements Factory<ExtraPageInteractor> {
    private final Provider<ApiRepository> repositoryProvider;

    private final Provider<UserSettings> appProvider;

    public ExtraPageInteractorFactory(
            Provider<ApiRepository> repositoryProvider,
            Provider<UserSettings> appProvider) {
        this.repositoryProvider = repositoryProvider;
        this.appProvider = appProvider;
    }

    public static ExtraPageInteractorFactory create(
            Provider<ApiRepository> repositoryProvider,
            Provider<UserSettings> appProvider) {
        return new ExtraPageInteractorFactory(repositoryProvider, appProvider);
    }

    /**
     * Uses a constructor, which cannot return null, so unlike the module-based factories there is
     * no null check on the result.
     */
    public static ExtraPageInteractor newInstance(
            ApiRepository repository, UserSettings app) {
        return new ExtraPageInteractor(repository, app);
    }

    @Override
    public ExtraPageInteractor get() {
        return newInstance(repositoryProvider.get(), appProvider.get());
    }
}
