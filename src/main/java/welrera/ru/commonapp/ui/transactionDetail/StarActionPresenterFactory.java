package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.favorites.FavoritesRepository;
import v2.d;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction.StarActionPresenter;

/**
 * Builds a StarActionPresenter from the favorites repository and a command listener. No instance
 * is kept here.
 */
public final class StarActionPresenterFactory implements d<StarActionPresenter> {
    private final TransactionDetailModule module;

    private final M2.a_2<FavoritesRepository> favoritesRepositoryProvider;

    private final M2.a_2<CommandListener> commandListenerProvider;

    public StarActionPresenterFactory(TransactionDetailModule module,
                                      M2.a_2<FavoritesRepository> favoritesRepositoryProvider,
                                      M2.a_2<CommandListener> commandListenerProvider) {
        this.module = module;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static StarActionPresenterFactory create(TransactionDetailModule module,
                                                    M2.a_2<FavoritesRepository> favoritesRepositoryProvider,
                                                    M2.a_2<CommandListener> commandListenerProvider) {
        return new StarActionPresenterFactory(module, favoritesRepositoryProvider, commandListenerProvider);
    }

    /**
     * The favorites repository comes first, then the listener, matching
     * provideStarActionPresenter. The module result goes through v2.h_2.e before return.
     */
    public static StarActionPresenter proxyProvideStarActionPresenter(TransactionDetailModule instance, FavoritesRepository favoritesRepository, CommandListener commandListener) {
        return v2.h_2.e(instance.provideStarActionPresenter(favoritesRepository, commandListener));
    }

    @Override
    public StarActionPresenter get() {
        // Both values are fetched anew on every get().
        return proxyProvideStarActionPresenter(module, favoritesRepositoryProvider.get(), commandListenerProvider.get());
    }
}
