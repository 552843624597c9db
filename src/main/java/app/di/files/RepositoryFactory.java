package app.di.files;

import android.app.Application;

import download.storage.FileStorage;
import welrera.ru.repository.bd.LocalDatabase;
import welrera.ru.repository.files.serverApi.IFileServerApi;

import v2.d;
import v2.h_2;

/**
 * All four dependencies are resolved from their providers on each get(), not at construction, then
 * passed to the module.
 */
public final  class RepositoryFactory implements d<FileRepository> {
  private final FileRepositoryModule factory;

  private final M2.a_2<IFileServerApi> serverApi;

  private final M2.a_2<LocalDatabase> database;

  private final M2.a_2<FileStorage> signer;

  private final M2.a_2<Application> application;

  public RepositoryFactory(FileRepositoryModule factory,
      M2.a_2<IFileServerApi> serverApi, M2.a_2<LocalDatabase> database,
      M2.a_2<FileStorage> signer, M2.a_2<Application> application) {
    this.factory = factory;
    this.serverApi = serverApi;
    this.database = database;
    this.signer = signer;
    this.application = application;
  }

  @Override
  public FileRepository get() {
    // The argument order must match provideRepository: server API, database, storage, application.
    return provideRepository(factory, serverApi.get(), database.get(), signer.get(), application.get());
  }

  public static RepositoryFactory create(FileRepositoryModule factory,
      M2.a_2<IFileServerApi> serverApi, M2.a_2<LocalDatabase> database,
      M2.a_2<FileStorage> signer, M2.a_2<Application> application) {
    return new RepositoryFactory(factory, serverApi, database, signer, application);
  }

  /**
   * Static entry point. The module builds the repository, and its result is passed through h_2.e
   * before being returned.
   */
  public static FileRepository provideRepository(FileRepositoryModule instance,
      IFileServerApi serverApi, LocalDatabase database, FileStorage signer, Application application) {
    return h_2.e(instance.provideFileRepository(serverApi, database, signer, application));
  }
}
