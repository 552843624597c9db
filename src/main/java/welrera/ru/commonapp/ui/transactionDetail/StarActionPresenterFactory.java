/*
 * Creates StarActionPresenter objects for Dagger through
 * TransactionDetailModule.provideStarActionPresenter, which takes a favorites repository and a
 * command listener. The factory captures the module and both providers and defers every lookup to
 * get(). get() resolves the repository, then the listener, and returns the presenter that the
 * static proxy hands back.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.favorites.FavoritesRepository;
import dagger.internal.Factory;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction.StarActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StarActionPresenterFactory implements Factory<StarActionPresenter> {
    /**
     * Module whose provide method builds the presenter.
     */
    private final TransactionDetailModule module;

    /**
     * Unlike the cancel and confirm factories, this one depends on a FavoritesRepository rather
     * than a TransactionRepository.
     */
    private final Provider<FavoritesRepository> favoritesRepositoryProvider;

    private final Provider<CommandListener> commandListenerProvider;

    public StarActionPresenterFactory(TransactionDetailModule module,
                                      Provider<FavoritesRepository> favoritesRepositoryProvider,
                                      Provider<CommandListener> commandListenerProvider) {
        this.module = module;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static StarActionPresenterFactory create(TransactionDetailModule module,
                                                    Provider<FavoritesRepository> favoritesRepositoryProvider,
                                                    Provider<CommandListener> commandListenerProvider) {
        // Static equivalent of the constructor.
        return new StarActionPresenterFactory(module, favoritesRepositoryProvider, commandListenerProvider);
    }

    /**
     * The favorites repository comes first, then the listener, matching
     * provideStarActionPresenter. The module result goes through Preconditions.checkNotNullFromProvides before return.
     */
    public static StarActionPresenter proxyProvideStarActionPresenter(TransactionDetailModule instance, FavoritesRepository favoritesRepository, CommandListener commandListener) {
        return Preconditions.checkNotNullFromProvides(instance.provideStarActionPresenter(favoritesRepository, commandListener));
    }

    @Override
    public StarActionPresenter get() {
        // Each call performs two provider lookups and a fresh module call; nothing is reused.
        return proxyProvideStarActionPresenter(module, favoritesRepositoryProvider.get(), commandListenerProvider.get());
    }
}
