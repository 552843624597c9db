package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.files.DownloadFilesInteractor;
import app.dalnomex.DalnoMexLoader;
import v2.d;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionPresenter;

/**
 * Builds a ShareActionPresenter through the module on every get(). No presenter is stored here, so
 * whether instances are shared is decided by the module.
 */
public final class ShareActionPresenterFactory implements d<ShareActionPresenter> {
    private final TransactionDetailModule module;

    private final M2.a_2<CommandListener> commandListenerProvider;

    private final M2.a_2<DalnoMexLoader> dalnoMexLoaderProvider;

    private final M2.a_2<DownloadFilesInteractor> downloadFilesInteractorProvider;

    public ShareActionPresenterFactory(TransactionDetailModule module,
                                 M2.a_2<CommandListener> commandListenerProvider,
                                 M2.a_2<DalnoMexLoader> dalnoMexLoaderProvider,
                                 M2.a_2<DownloadFilesInteractor> downloadFilesInteractorProvider) {
        this.module = module;
        this.commandListenerProvider = commandListenerProvider;
        this.dalnoMexLoaderProvider = dalnoMexLoaderProvider;
        this.downloadFilesInteractorProvider = downloadFilesInteractorProvider;
    }

    public static ShareActionPresenterFactory create(TransactionDetailModule module,
                                               M2.a_2<CommandListener> commandListenerProvider,
                                               M2.a_2<DalnoMexLoader> dalnoMexLoaderProvider,
                                               M2.a_2<DownloadFilesInteractor> downloadFilesInteractorProvider) {
        return new ShareActionPresenterFactory(module, commandListenerProvider, dalnoMexLoaderProvider, downloadFilesInteractorProvider);
    }

    /**
     * Static so the module call can be made without a factory instance. The module's result is
     * passed through v2.h_2.e before it is returned.
     */
    public static ShareActionPresenter proxyProvideShareActionPresenter(TransactionDetailModule instance, CommandListener commandListener, DalnoMexLoader dalnoMexLoader, DownloadFilesInteractor downloadFilesInteractor) {
        return v2.h_2.e(instance.provideShareActionPresenter(commandListener, dalnoMexLoader, downloadFilesInteractor));
    }

    @Override
    public ShareActionPresenter get() {
        // The three values are fetched from their suppliers on every call, in the order the module
        // method takes them.
        return proxyProvideShareActionPresenter(module, commandListenerProvider.get(), dalnoMexLoaderProvider.get(), downloadFilesInteractorProvider.get());
    }
}
