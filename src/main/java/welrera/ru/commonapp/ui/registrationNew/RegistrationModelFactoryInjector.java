/*
 * Dagger members injector that fills two fields of an existing WebViewJavascriptInterface: the
 * CommandListener from actionProvider goes into mixPanelTracker and the Gson from gsonProvider
 * goes into gson. Both values are resolved on each injectMembers call, not when the injector is
 * built.
 */
package welrera.ru.commonapp.ui.registrationNew;

import app.analytics6.CommandListener;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationModelFactoryInjector
    implements MembersInjector<WebViewJavascriptInterface> {
    private final Provider<CommandListener> actionProvider;

    private final Provider<Gson> gsonProvider;

    public RegistrationModelFactoryInjector(Provider<CommandListener> actionProvider, Provider<Gson> gsonProvider) {
        this.actionProvider = actionProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<WebViewJavascriptInterface> create(Provider<CommandListener> actionProvider, Provider<Gson> gsonProvider) {
        return new RegistrationModelFactoryInjector(actionProvider, gsonProvider);
    }

    @Override
    public void injectMembers(WebViewJavascriptInterface instance) {
        // mixPanelTracker is set before gson; if a provider's get() throws, the later field is
        // left untouched.
        injectAction(instance, actionProvider.get());
        injectGson(instance, gsonProvider.get());
    }


  public static void injectAction(WebViewJavascriptInterface instance, CommandListener action) {
    instance.mixPanelTracker = action;
  }

  public static void injectGson(WebViewJavascriptInterface instance, Gson gson) {
    instance.gson = gson;
  }
}
