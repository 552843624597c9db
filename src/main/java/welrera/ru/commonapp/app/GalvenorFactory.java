/*
 * Builds a GalvenorManager each time Dagger asks for one. The factory holds four providers and
 * resolves each of them inside get(), never at construction. Their values go straight to the
 * static provideGalvenor, which calls the module and turns a null result into a
 * NullPointerException.
 */
package welrera.ru.commonapp.app;

import android.content.Context;

import com.google.gson.Gson;

import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager;
import welrera.ru.commonapp.core.DeviceTokenStore;

import app.formatting.PreferencesStorage;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GalvenorManager from AppModule.provideGalvenorTracker, using a Context, Gson,
 * PreferencesStorage and DeviceTokenStore.
 */
public final class GalvenorFactory implements Factory<GalvenorManager> {
  /**
   * The module whose provideGalvenorTracker does the actual construction; it is fixed when the
   * factory is created.
   */
  private final AppModule component;

  /**
   * ContextFactory supplies this type from AppModule.provideAppContext.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * Supplies the DeviceTokenStore, the fourth and last module argument.
   */
  private final Provider<DeviceTokenStore> coreProvider;

  public GalvenorFactory(AppModule component, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<DeviceTokenStore> coreProvider) {

    // The constructor only stores the references, so no dependency is resolved until get() runs.
    this.component = component;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.coreProvider = coreProvider;
  }

  public static GalvenorFactory create(AppModule component,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<DeviceTokenStore> coreProvider) {
    return new GalvenorFactory(component, contextProvider, gsonProvider, preferencesStorageProvider, coreProvider);
  }

  /**
   * Parameter order must stay Context, Gson, PreferencesStorage, DeviceTokenStore to match
   * provideGalvenorTracker and the get() call below.
   */
  public static GalvenorManager provideGalvenor(AppModule instance, Context contextProvider,
      Gson gsonProvider, PreferencesStorage preferencesStorage, DeviceTokenStore coreProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalvenorTracker(contextProvider, gsonProvider, preferencesStorage, coreProvider));
  }

  @Override
  public GalvenorManager get() {
    // On each call the four providers are queried left to right, Context first and
    // DeviceTokenStore last. Nothing is cached, so every injection triggers a new module call.
    return provideGalvenor(component, contextProvider.get(), gsonProvider.get(), preferencesStorageProvider.get(), coreProvider.get());
  }
}
