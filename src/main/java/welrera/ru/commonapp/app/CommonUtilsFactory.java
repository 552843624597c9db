package welrera.ru.commonapp.app;

import welrera.ru.commonapp.utils.AdvertisingIdProvider;

import dagger.internal.Preconditions;

/**
 * Holds only a static method that returns AppModule.provideFileUtils as an AdvertisingIdProvider
 * and throws NullPointerException if it is null.
 */
public final class CommonUtilsFactory {
  public static AdvertisingIdProvider provideCommonUtils(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileUtils());
  }
}
