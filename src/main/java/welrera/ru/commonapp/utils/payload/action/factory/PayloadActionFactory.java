/*
 * A Dagger factory that builds a GeneralActionFactory from four dependencies: Gson,
 * CommandListener, AppInfo and FileStorage. create stores the providers, and get resolves each one
 * per call before delegating to newInstance. The provider fields are named helper, repository and
 * settings, but they hold the CommandListener, AppInfo and FileStorage providers in that order.
 */
package welrera.ru.commonapp.utils.payload.action.factory;

import com.google.gson.Gson;

import javax.inject.Provider;
import app.analytics6.CommandListener;
import app.appinfo.AppInfo;
import download.storage.FileStorage;
import dagger.internal.Factory;

public final class PayloadActionFactory implements Factory<GeneralActionFactory> {
  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the CommandListener that becomes the second constructor argument.
   */
  private final Provider<CommandListener> helperProvider;

  /**
   * Supplies the AppInfo passed as the third constructor argument.
   */
  private final Provider<AppInfo> repositoryProvider;

  /**
   * Supplies the FileStorage passed as the fourth constructor argument.
   */
  private final Provider<FileStorage> settingsProvider;

  public PayloadActionFactory(Provider<Gson> gsonProvider,
      Provider<CommandListener> helperProvider,
      Provider<AppInfo> repositoryProvider,
      Provider<FileStorage> settingsProvider) {
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static PayloadActionFactory create(Provider<Gson> gsonProvider,
      Provider<CommandListener> helperProvider,
      Provider<AppInfo> repositoryProvider,
      Provider<FileStorage> settingsProvider) {
    return new PayloadActionFactory(gsonProvider, helperProvider, repositoryProvider, settingsProvider);
  }

  public static GeneralActionFactory newInstance(Gson gson, CommandListener helper,
      AppInfo repository, FileStorage settings) {
    return new GeneralActionFactory(gson, helper, repository, settings);
  }

  @Override
  public GeneralActionFactory get() {
    // Every call resolves all four providers again and builds a new GeneralActionFactory, and
    // nothing is cached.
    return newInstance(gsonProvider.get(), helperProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
