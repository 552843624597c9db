/*
 * Supplies FileRepository to dependency injection by resolving four providers and passing their
 * values to the module's provideFileRepository. The four values are the server API, the local
 * database, the file storage and the application. The static create builds the factory, while the
 * static provideRepository accepts values that are already resolved.
 */
package app.di.files;

import android.app.Application;

import download.storage.FileStorage;
import welrera.ru.repository.bd.LocalDatabase;
import welrera.ru.repository.files.serverApi.IFileServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class RepositoryFactory implements Factory<FileRepository> {
  private final FileRepositoryModule factory;

  private final Provider<IFileServerApi> serverApi;

  private final Provider<LocalDatabase> database;

  /**
   * Supplies the FileStorage argument, which is passed third to the module, after the server API
   * and the database.
   */
  private final Provider<FileStorage> signer;

  private final Provider<Application> application;

  public RepositoryFactory(FileRepositoryModule factory,
      Provider<IFileServerApi> serverApi, Provider<LocalDatabase> database,
      Provider<FileStorage> signer, Provider<Application> application) {
    this.factory = factory;
    this.serverApi = serverApi;
    this.database = database;
    this.signer = signer;
    this.application = application;
  }

  @Override
  public FileRepository get() {
    // Each call resolves all four providers before building, in the order serverApi, database,
    // signer, application. Nothing is cached here, so every get() asks the module for a repository
    // again.
    return provideRepository(factory, serverApi.get(), database.get(), signer.get(), application.get());
  }

  public static RepositoryFactory create(FileRepositoryModule factory,
      Provider<IFileServerApi> serverApi, Provider<LocalDatabase> database,
      Provider<FileStorage> signer, Provider<Application> application) {
    return new RepositoryFactory(factory, serverApi, database, signer, application);
  }

  /**
   * Static entry point. The module builds the repository, and its result is passed through Preconditions.checkNotNullFromProvides
   * before being returned.
   */
  public static FileRepository provideRepository(FileRepositoryModule instance,
      IFileServerApi serverApi, LocalDatabase database, FileStorage signer, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileRepository(serverApi, database, signer, application));
  }
}
