/*
 * A Dagger MembersInjector that fills ObdatorView's gson and dataSource fields. injectMembers asks
 * each provider for a value at injection time, Gson first. It hands each value to a static inject
 * method, which other generated code can also call directly.
 */
package app.attachments;

import com.google.gson.Gson;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns package-private fields directly, so it must stay in ObdatorView's package.
 */
public final class ObdatorViewInjector implements MembersInjector<ObdatorView> {
    private final Provider<Gson> gsonProvider;

    private final Provider<NavigationManager> dataSourceProvider;

    /**
     * The providers are kept and queried again on every injectMembers call.
     */
    public ObdatorViewInjector(Provider<Gson> gsonProvider, Provider<NavigationManager> dataSourceProvider) {
        this.gsonProvider = gsonProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static MembersInjector<ObdatorView> create(Provider<Gson> gsonProvider, Provider<NavigationManager> dataSourceProvider) {
        return new ObdatorViewInjector(gsonProvider, dataSourceProvider);
    }

    @Override
    public void injectMembers(ObdatorView instance) {
        injectGson(instance, gsonProvider.get());
        injectDataSource(instance, dataSourceProvider.get());
    }

  public static void injectGson(ObdatorView instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDataSource(ObdatorView instance, NavigationManager dataSource) {
    instance.dataSource = dataSource;
  }
}
