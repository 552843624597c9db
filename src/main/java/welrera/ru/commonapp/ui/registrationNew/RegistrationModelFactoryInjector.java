package welrera.ru.commonapp.ui.registrationNew;

import app.analytics6.CommandListener;
import com.google.gson.Gson;
import dagger.MembersInjector;

/**
 * Writes fields directly, so it runs on an existing instance and overwrites any earlier value.
 */
public final class RegistrationModelFactoryInjector
    implements MembersInjector<WebViewJavascriptInterface> {

  public static void injectAction(WebViewJavascriptInterface instance, CommandListener action) {
    instance.mixPanelTracker = action;
  }

  public static void injectGson(WebViewJavascriptInterface instance, Gson gson) {
    instance.gson = gson;
  }
}
