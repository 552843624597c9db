package welrera.ru.commonapp.ui.main.page.extra;

import welrera.ru.commonapp.app.UserSettings;
import app.network2.ApiRepository;

/**
 * Builds a new ExtraPageInteractor on every get(). Instances are not shared between callers.
 */
public final class ExtraPageInteractorFactory
        implements v2.d<ExtraPageInteractor> {
    private final M2.a_2<ApiRepository> repositoryProvider;

    private final M2.a_2<UserSettings> appProvider;

    public ExtraPageInteractorFactory(
            M2.a_2<ApiRepository> repositoryProvider,
            M2.a_2<UserSettings> appProvider) {
        this.repositoryProvider = repositoryProvider;
        this.appProvider = appProvider;
    }

    public static ExtraPageInteractorFactory create(
            M2.a_2<ApiRepository> repositoryProvider,
            M2.a_2<UserSettings> appProvider) {
        return new ExtraPageInteractorFactory(repositoryProvider, appProvider);
    }

    public static ExtraPageInteractor newInstance(
            ApiRepository repository, UserSettings app) {
        return new ExtraPageInteractor(repository, app);
    }

    @Override
    public ExtraPageInteractor get() {
        // The repository is resolved before the settings, and both go straight to the constructor.
        return newInstance(repositoryProvider.get(), appProvider.get());
    }
}
