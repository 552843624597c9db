package app.attachments;

import com.google.gson.Gson;

import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Assigns package-private fields directly, so it must stay in ObdatorView's package.
 */
public final class ObdatorViewInjector implements MembersInjector<ObdatorView> {
  public static void injectGson(ObdatorView instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDataSource(ObdatorView instance, NavigationManager dataSource) {
    instance.dataSource = dataSource;
  }
}
