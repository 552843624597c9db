package welrera.ru.commonapp.service.download;

import app.dispatch.IntentHelper;
import app.files.DownloadFilesInteractor;
import files.FilesInteractor;
import app.di.files.FileRepository;
import download.storage.FileStorage;

/**
 * Member injector for DownloadService: it writes five fields directly, so those fields must stay
 * non-private and visible from this package.
 */
public final class DownloadServiceMembersInjector implements u2.b_2<DownloadService> {

    private final M2.a_2<DownloadFilesInteractor> clientProvider;

    private final M2.a_2<FilesInteractor> settingsProvider;

    private final M2.a_2<FileRepository> tokenProvider;

    private final M2.a_2<IntentHelper> cacheProvider;

    private final M2.a_2<FileStorage> analyticsProvider;

    public DownloadServiceMembersInjector(M2.a_2<DownloadFilesInteractor> clientProvider, M2.a_2<FilesInteractor> settingsProvider, M2.a_2<FileRepository> tokenProvider, M2.a_2<IntentHelper> cacheProvider, M2.a_2<FileStorage> analyticsProvider) {
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.tokenProvider = tokenProvider;
        this.cacheProvider = cacheProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static u2.b_2<DownloadService> create(M2.a_2<DownloadFilesInteractor> clientProvider, M2.a_2<FilesInteractor> settingsProvider, M2.a_2<FileRepository> tokenProvider, M2.a_2<IntentHelper> cacheProvider, M2.a_2<FileStorage> analyticsProvider) {
        return new DownloadServiceMembersInjector(clientProvider, settingsProvider, tokenProvider, cacheProvider, analyticsProvider);
    }

    public static void injectClient(DownloadService downloadService, DownloadFilesInteractor client) {
        downloadService.downloadFilesInteractor = client;
    }

    /**
     * Method and parameter names differ from the fields they set: analytics goes to
     * externalStorage, settings to filesInteractor, token to filesRepository, cache to
     * intentStarter, client to downloadFilesInteractor.
     */
    public static void injectAnalytics(DownloadService downloadService, FileStorage analytics) {
        downloadService.externalStorage = analytics;
    }

    public static void injectSettings(DownloadService downloadService, FilesInteractor settings) {
        downloadService.filesInteractor = settings;
    }

    public static void injectToken(DownloadService downloadService, FileRepository token) {
        downloadService.filesRepository = token;
    }

    public static void injectCache(DownloadService downloadService, IntentHelper cache) {
        downloadService.intentStarter = cache;
    }

    /**
     * The cast throws ClassCastException for anything other than a DownloadService.
     */
    public void injectMembers(Object downloadService) {
        injectFields((DownloadService) downloadService);
    }

    /**
     * Each get() is called once per injection, in this order. A failing get() leaves the fields
     * after it unset.
     */
    public void injectFields(DownloadService downloadService) {
        injectClient(downloadService, clientProvider.get());
        injectSettings(downloadService, settingsProvider.get());
        injectToken(downloadService, tokenProvider.get());
        injectCache(downloadService, cacheProvider.get());
        injectAnalytics(downloadService, analyticsProvider.get());
    }
}
