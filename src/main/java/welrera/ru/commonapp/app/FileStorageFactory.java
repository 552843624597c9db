/*
 * Supplies a FileStorage from AppModule.provideStorage through the static provideFileStorage,
 * which rejects null. VoiceDownloadFactory takes FileStorage through its own provider.
 */
package welrera.ru.commonapp.app;

import download.storage.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileStorageFactory implements Factory<FileStorage> {
  private final AppModule component;

  public FileStorageFactory(AppModule component) {

    this.component = component;
  }

  public static FileStorageFactory create(AppModule component) {
    return new FileStorageFactory(component);
  }

  /**
   * Each call reaches the module again; this class holds no instance.
   */
  public static FileStorage provideFileStorage(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorage());
  }

  @Override
  public FileStorage get() {
    return provideFileStorage(component);
  }
}
