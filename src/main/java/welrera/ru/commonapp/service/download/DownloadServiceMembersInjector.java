/*
 * Fills the five dependency fields of a DownloadService from Dagger Provider objects. Both the
 * constructor and create keep one Provider per dependency. injectMembers then calls get on each
 * Provider in a fixed order and passes the value to a static inject method that assigns one field
 * directly. Because of that direct assignment, the target fields must be visible to this class
 * inside the same package.
 */
package welrera.ru.commonapp.service.download;

import app.dispatch.IntentHelper;
import app.files.DownloadFilesInteractor;
import app.files.FilesInteractor;
import app.di.files.FileRepository;
import download.storage.FileStorage;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DownloadServiceMembersInjector implements MembersInjector<DownloadService> {

    /**
     * Supplies the DownloadFilesInteractor that injectClient writes into
     * downloadService.downloadFilesInteractor; each of the other four Providers feeds the field
     * set by its matching inject method.
     */
    private final Provider<DownloadFilesInteractor> clientProvider;

    private final Provider<FilesInteractor> settingsProvider;

    private final Provider<FileRepository> tokenProvider;

    private final Provider<IntentHelper> cacheProvider;

    private final Provider<FileStorage> analyticsProvider;

    public DownloadServiceMembersInjector(Provider<DownloadFilesInteractor> clientProvider, Provider<FilesInteractor> settingsProvider, Provider<FileRepository> tokenProvider, Provider<IntentHelper> cacheProvider, Provider<FileStorage> analyticsProvider) {
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.tokenProvider = tokenProvider;
        this.cacheProvider = cacheProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<DownloadService> create(Provider<DownloadFilesInteractor> clientProvider, Provider<FilesInteractor> settingsProvider, Provider<FileRepository> tokenProvider, Provider<IntentHelper> cacheProvider, Provider<FileStorage> analyticsProvider) {
        return new DownloadServiceMembersInjector(clientProvider, settingsProvider, tokenProvider, cacheProvider, analyticsProvider);
    }

    public static void injectClient(DownloadService downloadService, DownloadFilesInteractor client) {
        downloadService.downloadFilesInteractor = client;
    }

    /**
     * Stores the FileStorage in the service's externalStorage field.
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

    @Override
    public void injectMembers(DownloadService downloadService) {
        injectClient(downloadService, clientProvider.get());
        injectSettings(downloadService, settingsProvider.get());
        injectToken(downloadService, tokenProvider.get());
        injectCache(downloadService, cacheProvider.get());
        injectAnalytics(downloadService, analyticsProvider.get());
    }
}
