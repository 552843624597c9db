/*
 * Fills the dependency fields of an already created NewRegistrationFragment from seven Dagger
 * providers. injectMembers resolves six of them once per call and hands each value to a static
 * setter. The presenter provider itself is stored unresolved, so the fragment decides when
 * presenters are built. The static setters write the fragment's fields directly and can also be
 * called on their own. Their names do not match the fields they set: injectEventBus writes
 * appInfo, injectErrorHandler writes deepLinkHandler, injectProfileStore writes
 * mediaChooserListener, injectResourceProvider writes navigationManager, injectNavigator writes
 * analyticsTracker and injectRegistrationModel writes webViewJavascriptInterface.
 */
package welrera.ru.commonapp.ui.registrationNew;

import app.appinfo.AppInfo;
import belritra.DeepLinkHandler;
import navigation.NavigationManager;
import messaging.ChainFactory;
import app.files.UploadStateProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewRegistrationFragmentInjector
    implements MembersInjector<NewRegistrationFragment> {
    private final Provider<AppInfo> eventBusProvider;

    private final Provider<DeepLinkHandler> errorHandlerProvider;

    private final Provider<UploadStateProvider> profileStoreProvider;

    private final Provider<NavigationManager> resourceProviderProvider;

    private final Provider<NewRegistrationPresenter> presenterProviderProvider;

    private final Provider<ChainFactory> analyticsTrackerProvider;

    private final Provider<WebViewJavascriptInterface> webViewJavascriptInterfaceProvider;

    /**
     * Only keeps the providers; none is asked for a value until injectMembers runs, so creating
     * the injector resolves no dependency.
     */
    public NewRegistrationFragmentInjector(Provider<AppInfo> eventBusProvider, Provider<DeepLinkHandler> errorHandlerProvider, Provider<UploadStateProvider> profileStoreProvider, Provider<NavigationManager> resourceProviderProvider, Provider<NewRegistrationPresenter> presenterProviderProvider, Provider<ChainFactory> analyticsTrackerProvider, Provider<WebViewJavascriptInterface> webViewJavascriptInterfaceProvider) {
        this.eventBusProvider = eventBusProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.profileStoreProvider = profileStoreProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.webViewJavascriptInterfaceProvider = webViewJavascriptInterfaceProvider;
    }

    /**
     * Static equivalent of the constructor that returns the injector typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<NewRegistrationFragment> create(Provider<AppInfo> eventBusProvider, Provider<DeepLinkHandler> errorHandlerProvider, Provider<UploadStateProvider> profileStoreProvider, Provider<NavigationManager> resourceProviderProvider, Provider<NewRegistrationPresenter> presenterProviderProvider, Provider<ChainFactory> analyticsTrackerProvider, Provider<WebViewJavascriptInterface> webViewJavascriptInterfaceProvider) {
        return new NewRegistrationFragmentInjector(eventBusProvider, errorHandlerProvider, profileStoreProvider, resourceProviderProvider, presenterProviderProvider, analyticsTrackerProvider, webViewJavascriptInterfaceProvider);
    }

    @Override
    public void injectMembers(NewRegistrationFragment instance) {
        // Setters run in this order; if a provider's get() throws, the fields assigned before it
        // stay set and the later ones keep their previous values.
        injectEventBus(instance, eventBusProvider.get());
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectProfileStore(instance, profileStoreProvider.get());
        injectResourceProvider(instance, resourceProviderProvider.get());
        // The Provider is handed over unresolved, so any presenter is produced only when the
        // fragment calls get() on it, and how often that yields a new instance depends on the
        // provider's binding.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectNavigator(instance, analyticsTrackerProvider.get());
        injectRegistrationModel(instance, webViewJavascriptInterfaceProvider.get());
    }


  public static void injectEventBus(NewRegistrationFragment instance, AppInfo eventBus) {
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

  public static void injectPresenterProvider(NewRegistrationFragment instance,
      Provider<NewRegistrationPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectNavigator(NewRegistrationFragment instance,
      ChainFactory analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectRegistrationModel(NewRegistrationFragment instance,
      WebViewJavascriptInterface webViewJavascriptInterface) {
    instance.webViewJavascriptInterface = webViewJavascriptInterface;
  }
}
