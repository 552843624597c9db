package welrera.ru.commonapp.ui.registrationNew;

import app.appinfo.AppInfo;
import belritra.DeepLinkHandler;
import navigation.NavigationManager;
import messaging.ChainFactory;
import app.files.UploadStateProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters that write straight into fields of an already created fragment. Parameter and
 * method names differ from the fields they fill, so go by the field being assigned.
 */
public final class NewRegistrationFragmentInjector
    implements MembersInjector<NewRegistrationFragment> {

  public static void injectEventBus(NewRegistrationFragment instance, AppInfo eventBus) {
    // Fills appInfo, whatever the method name says.
    instance.appInfo = eventBus;
  }

  public static void injectErrorHandler(NewRegistrationFragment instance,
      DeepLinkHandler errorHandler) {
    instance.deepLinkHandler = errorHandler;
  }

  public static void injectProfileStore(NewRegistrationFragment instance,
      UploadStateProvider profileStore) {
    instance.mediaChooserListener = profileStore;
  }

  public static void injectResourceProvider(NewRegistrationFragment instance,
      NavigationManager resourceProvider) {
    instance.navigationManager = resourceProvider;
  }

  /**
   * Stores the provider, not a presenter, so the fragment decides when a presenter is obtained.
   */
  public static void injectPresenterProvider(NewRegistrationFragment instance,
      Provider<NewRegistrationPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectNavigator(NewRegistrationFragment instance,
      ChainFactory analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Fills webViewJavascriptInterface; its own gson and mixPanelTracker are set separately by
   * RegistrationModelFactoryInjector.
   */
  public static void injectRegistrationModel(NewRegistrationFragment instance,
      WebViewJavascriptInterface webViewJavascriptInterface) {
    instance.webViewJavascriptInterface = webViewJavascriptInterface;
  }
}
