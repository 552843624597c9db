package app.di.files;

import welrera.ru.repository.files.serverApi.IFileServerApi;

import app.network.RetrofitServiceFactory;
import v2.d;
import v2.h_2;

/**
 * get() resolves RetrofitServiceFactory from the provider on each call, not at construction, and
 * asks the module for the API.
 */
public final  class FileServerApiFactory implements d<IFileServerApi> {
  private final FileRepositoryModule factory;

  private final M2.a_2<RetrofitServiceFactory> retrofit;

  public FileServerApiFactory(FileRepositoryModule factory,
      M2.a_2<RetrofitServiceFactory> retrofit) {
    this.factory = factory;
    this.retrofit = retrofit;
  }

  @Override
  public IFileServerApi get() {
    return provideFileServerApi(factory, retrofit.get());
  }

  public static FileServerApiFactory create(FileRepositoryModule factory,
      M2.a_2<RetrofitServiceFactory> retrofit) {
    return new FileServerApiFactory(factory, retrofit);
  }

  /**
   * Static entry point: the module instance builds the API, and its result is passed through h_2.e
   * before being returned.
   */
  public static IFileServerApi provideFileServerApi(FileRepositoryModule instance,
      RetrofitServiceFactory retrofit) {
    return h_2.e(instance.provideFileServerApi(retrofit));
  }
}
