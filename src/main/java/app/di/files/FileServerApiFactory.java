/*
 * Supplies IFileServerApi to dependency injection. get() resolves the RetrofitServiceFactory
 * provider on each call and hands the result to the module's provideFileServerApi. The static
 * create and provideFileServerApi let the same wiring be used with or without an instance of this
 * factory.
 */
package app.di.files;

import welrera.ru.repository.files.serverApi.IFileServerApi;

import app.network.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class FileServerApiFactory implements Factory<IFileServerApi> {
  private final FileRepositoryModule factory;

  private final Provider<RetrofitServiceFactory> retrofit;

  public FileServerApiFactory(FileRepositoryModule factory,
      Provider<RetrofitServiceFactory> retrofit) {
    this.factory = factory;
    this.retrofit = retrofit;
  }

  @Override
  public IFileServerApi get() {
    // Nothing is cached here, so whether repeated calls share one API object depends on the module
    // and the provider.
    return provideFileServerApi(factory, retrofit.get());
  }

  public static FileServerApiFactory create(FileRepositoryModule factory,
      Provider<RetrofitServiceFactory> retrofit) {
    return new FileServerApiFactory(factory, retrofit);
  }

  /**
   * Static entry point: the module instance builds the API, and its result is passed through Preconditions.checkNotNullFromProvides
   * before being returned.
   */
  public static IFileServerApi provideFileServerApi(FileRepositoryModule instance,
      RetrofitServiceFactory retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileServerApi(retrofit));
  }
}
