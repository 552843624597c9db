/*
 * Dagger factory with no dependencies that returns a new WebViewJavascriptInterface on every
 * get(); it sets none of the instance's injected fields.
 */
package welrera.ru.commonapp.ui.registrationNew;

import dagger.internal.Factory;

public final class RegistrationModelFactory implements Factory<WebViewJavascriptInterface> {
  @Override
  public WebViewJavascriptInterface get() {
    return provideRegistrationModel();
  }

  public static WebViewJavascriptInterface provideRegistrationModel() {
    return new WebViewJavascriptInterface();
  }
}
