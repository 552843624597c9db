/*
 * Builds ShareActionPresenter objects for Dagger using
 * TransactionDetailModule.provideShareActionPresenter, which takes a command listener, a
 * DalnoMexLoader and a DownloadFilesInteractor. The factory keeps the module and one provider per
 * dependency and resolves nothing until get(). get() reads the three providers in listener,
 * loader, interactor order. It sends the values through the static proxy, which returns the
 * module's result only when it is non-null.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.files.DownloadFilesInteractor;
import app.dalnomex.DalnoMexLoader;
import dagger.internal.Factory;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareActionPresenterFactory implements Factory<ShareActionPresenter> {
    /**
     * Module whose provide method assembles the presenter from the three dependencies.
     */
    private final TransactionDetailModule module;

    /**
     * The listener is the first dependency here, both in the constructor and in the module call.
     */
    private final Provider<CommandListener> commandListenerProvider;

    /**
     * Resolved second in get().
     */
    private final Provider<DalnoMexLoader> dalnoMexLoaderProvider;

    /**
     * Resolved last in get().
     */
    private final Provider<DownloadFilesInteractor> downloadFilesInteractorProvider;

    /**
     * Keep the parameter order in line with create; the three provider types differ, so a swap
     * fails to compile.
     */
    public ShareActionPresenterFactory(TransactionDetailModule module,
                                 Provider<CommandListener> commandListenerProvider,
                                 Provider<DalnoMexLoader> dalnoMexLoaderProvider,
                                 Provider<DownloadFilesInteractor> downloadFilesInteractorProvider) {
        this.module = module;
        this.commandListenerProvider = commandListenerProvider;
        this.dalnoMexLoaderProvider = dalnoMexLoaderProvider;
        this.downloadFilesInteractorProvider = downloadFilesInteractorProvider;
    }

    public static ShareActionPresenterFactory create(TransactionDetailModule module,
                                               Provider<CommandListener> commandListenerProvider,
                                               Provider<DalnoMexLoader> dalnoMexLoaderProvider,
                                               Provider<DownloadFilesInteractor> downloadFilesInteractorProvider) {
        return new ShareActionPresenterFactory(module, commandListenerProvider, dalnoMexLoaderProvider, downloadFilesInteractorProvider);
    }

    /**
     * Static so the module call can be made without a factory instance. The module's result is
     * passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ShareActionPresenter proxyProvideShareActionPresenter(TransactionDetailModule instance, CommandListener commandListener, DalnoMexLoader dalnoMexLoader, DownloadFilesInteractor downloadFilesInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.provideShareActionPresenter(commandListener, dalnoMexLoader, downloadFilesInteractor));
    }

    @Override
    public ShareActionPresenter get() {
        // Each call resolves all three dependencies and calls the module again; nothing is cached.
        return proxyProvideShareActionPresenter(module, commandListenerProvider.get(), dalnoMexLoaderProvider.get(), downloadFilesInteractorProvider.get());
    }
}
