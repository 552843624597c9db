package welrera.ru.commonapp.utils.payload.action.factory;

import com.google.gson.Gson;

import M2.a_2;
import app.analytics6.CommandListener;
import app.appinfo.AppInfo;
import download.storage.FileStorage;
import v2.d;

/**
 * Holds only the four providers and caches nothing, so every get() builds a new
 * GeneralActionFactory.
 */
public final class PayloadActionFactory implements d<GeneralActionFactory> {
  private final a_2<Gson> gsonProvider;

  private final a_2<CommandListener> helperProvider;

  private final a_2<AppInfo> repositoryProvider;

  private final a_2<FileStorage> settingsProvider;

  public PayloadActionFactory(a_2<Gson> gsonProvider,
      a_2<CommandListener> helperProvider,
      a_2<AppInfo> repositoryProvider,
      a_2<FileStorage> settingsProvider) {
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static PayloadActionFactory create(a_2<Gson> gsonProvider,
      a_2<CommandListener> helperProvider,
      a_2<AppInfo> repositoryProvider,
      a_2<FileStorage> settingsProvider) {
    return new PayloadActionFactory(gsonProvider, helperProvider, repositoryProvider, settingsProvider);
  }

  /**
   * Argument order must match the GeneralActionFactory constructor: gson, helper, repository,
   * settings. Swapping them compiles only if the types happen to line up.
   */
  public static GeneralActionFactory newInstance(Gson gson, CommandListener helper,
      AppInfo repository, FileStorage settings) {
    return new GeneralActionFactory(gson, helper, repository, settings);
  }

  @Override
  public GeneralActionFactory get() {
    // Providers are read here rather than in the constructor, so each dependency is fetched per
    // call. Java evaluates the arguments left to right.
    return newInstance(gsonProvider.get(), helperProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
