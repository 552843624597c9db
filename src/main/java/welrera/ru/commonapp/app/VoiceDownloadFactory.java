/*
 * Builds a VoiceDownloader from a FileRepository and a FileStorage via
 * AppModule.provideVoiceDownloadService. Both dependencies come through providers resolved on
 * every get(), and the static provideVoiceDownload does the module call and the null check.
 * FileStorageFactory can supply the FileStorage provider.
 */
package welrera.ru.commonapp.app;

import app.di.files.FileRepository;

import download.storage.FileStorage;

import javax.inject.Provider;

import welrera.ru.commonapp.service.download.voice.VoiceDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceDownloadFactory implements Factory<VoiceDownloader> {
  private final AppModule component;

  /**
   * Resolved first on each get() call, as Java evaluates arguments left to right.
   */
  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * Resolved second; FileStorageFactory obtains this from AppModule.provideStorage.
   */
  private final Provider<FileStorage> fileStorageProvider;

  public VoiceDownloadFactory(AppModule component, Provider<FileRepository> fileRepositoryProvider,
      Provider<FileStorage> fileStorageProvider) {

    this.component = component;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  public static VoiceDownloadFactory create(AppModule component,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileStorage> fileStorageProvider) {
    return new VoiceDownloadFactory(component, fileRepositoryProvider, fileStorageProvider);
  }

  /**
   * Argument order follows provideVoiceDownloadService(FileRepository, FileStorage). A null result
   * raises NullPointerException instead of reaching the injected class.
   */
  public static VoiceDownloader provideVoiceDownload(AppModule instance, FileRepository fileRepository,
      FileStorage fileStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideVoiceDownloadService(fileRepository, fileStorage));
  }

  @Override
  public VoiceDownloader get() {
    // Each call resolves both providers and builds through the module again; whether the same
    // VoiceDownloader comes back depends on the module and scoping.
    return provideVoiceDownload(component, fileRepositoryProvider.get(), fileStorageProvider.get());
  }
}
