/*
 * Bootstraps the application process. onCreate sets up crash reporting, analytics, notification
 * channels and logging, then builds the dependency graph in buildComponent and stores it in the
 * static component field, which every static accessor and feature supplier reads. The graph gets
 * Provider objects and method references rather than plain values, so session, account and device
 * data are read from this object's fields only when a provider is called. The network, auth and
 * SSL callbacks handed to the core layer route back here, and most of them act only while the
 * process is in the foreground. The order of steps inside onCreate matters; the comments there
 * explain why.
 */
package welrera.ru.commonapp.app;

import credit.line.ui.BankServicesProvider;
import credit.line.ui.CreditLineComponent;
import credit.line.ui.CreditLinePresenter;

import app.event.SettingsState;

import app.company.CompanyBlocksManager;
import app.company.CompanyDebtsManager;
import app.company.CompanyInfoManager;
import app.company.CompanyInfoState;
import app.company.CompanyModule;
import app.company.CompanyService;

import app.badge.BadgeModule;
import app.badge.BadgeService;

import app.appinfo.App;

import bankaccounts.BankAccountsApi;
import bankaccounts.BankAccountsController;
import bankaccounts.SelectedAccountHolder;

import app.twofactor.di.TwoFactorDependencies;
import app.twofactor.di.TwoFactorModule;

import app.analytics3.LorreVoListComponentProvider;
import app.analytics3.AccountsComponentProvider;
import app.analytics3.AppComponentProvider;
import app.analytics3.CardsComponentProvider;
import app.analytics3.MainComponentProvider;
import app.analytics3.OffersFragmentBinderProvider;
import app.analytics3.PaymentsComponentProvider;
import app.analytics3.ProfileComponentProvider;
import app.analytics3.PushServiceComponentProvider;
import app.analytics3.SessionComponentProvider;
import app.analytics3.SettingsComponentProvider;
import app.analytics3.SytaVelFragmentInjectorProvider;
import app.analytics3.TariffComponentProvider;

import app.comet.OperationSource;

import app.analytics6.CommandListener;

import app.di2.ComponentRegistry;

import app.di.DependencyHolder;
import app.di.component.MoneyBoxComponent;

import app.prirovo.PriroVoFeature;
import app.wellero.PaymentsNavigator;
import app.vellavex.VellaVexFeature;
import app.quavevia.PelneTroFeature;
import app.wellenix.VeldeVexByQrFeature;
import app.resources4.TelephonePaymentFeature;
import app.diholder.DiHolder;
import bridevel.RallaRexFeature;

import app.di.factory.PermissionsModule;

import app.payments.deeplinks.FeatureDependencies;

import app.transactions.di.TransactionsModule;

import app.files.FilesDependencies;

import app.logging.AppLog;

import app.dialog.MessageDialog;

import app.connectivity.ConnectionErrors;

import comet.CometModule;

import messaging.ChainFactoryProvider;

import services.repository.ServicesModule;

import zalratra.ZalraTraComponent;

import seltevia.connection.BelriTraComponent;

import instanceid.InstanceIdStore;

import paymentsapi.ComponentHolder;
import participants.navigation.ParticipantsNavigator;

import logging.CrashlyticsLogTree;
import logging.LoggerFactory2;
import logging.NoOpNetworkListener;

import timber.log.Timber;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Unit;

import javax.inject.Provider;

import app.resources.InputResIds;
import app.resources.ResourceIds2;

import antifraud.FraudTracker;

import bankservices.factory.CompanyRepository;

import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager;
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorInitializer;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.logic.PromoActionsFactory;
import welrera.ru.commonapp.logic.ProviderHolder;
import welrera.ru.commonapp.core.CoreModule;
import welrera.ru.commonapp.core.TextHolder;
import welrera.ru.commonapp.core.UserIdentityTracker;
import welrera.ru.commonapp.ui.updateNotify.UpdateInProgressFragment;
import welrera.ru.commonapp.utils.MainActivityTracker;

import ru.welrera.core.di.CoreComponent;
import ru.welrera.core.di.CoreDependencies;
import ru.welrera.core.network.NetworkLogger;
import ru.welrera.core.network.interceptors.NetworkIsNotAvailableRxOnErrorHandler;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yandex.mapkit.MapKitFactory;

import io.reactivex.Single;
import io.reactivex.exceptions.UndeliverableException;

import javax.net.ssl.SSLContext;

public class CommonApplication extends Application implements App, CameraXConfig.Provider, di.push.GoogleAppComponentHolder {
    /**
     * Static so the static accessors and feature suppliers can reach the graph without a context.
     * It is null until onCreate assigns it, so anything that reads it earlier gets null.
     */
    public static AppComponent component;

    /**
     * Wrapped in a Provider, so each use calls get() and fetches the facade at that moment rather
     * than when this object is built.
     */
    public Provider<ProcessManagerFacade> processManager;
    /**
     * This class never assigns any of these public fields itself. The anonymous providers below
     * read them at call time, and onCreate adds several of them as process lifecycle observers
     * only after component.initialize(this) has run.
     */
    public UserIdentityTracker coreConfig;
    public TextHolder userSession;
    public AccountState businessLogic;
    public BadgeService networkStateObserver;
    public CompanyBlocksManager sessionObserver;
    public CompanyInfoManager authObserver;
    public OperationSource dataStore;
    public SettingsState appStateHolder;
    public BankAccountsApi tokenRefresher;
    public CompanyRepository settingsProvider;
    public CompanyInfoState featureFlags;
    public PinExpiredManager pinExpiredManager;
    public BankAccountsController bankAccountsController;
    public SelectedAccountHolder selectedAccountHolder;
    public CompanyDebtsManager companyDebtsManager;
    public CreditLinePresenter cryptoManager;

    private InstanceIdStore deviceIdentifier;
    private NetworkLogger networkConfig;
    private FirebaseAnalytics analytics;
    private FirebaseCrashlytics crashlytics;

    FraudTracker deviceInfo;

    /**
     * Reads the text on every call, so the core layer always sees the current session value, not
     * one captured when the graph was built.
     */
    private final Provider<String> sessionTokenProvider = new Provider<String>() {
        @Override
        public String get() {
            return userSession.getText();
        }
    };

    private final Provider<String> deviceIdProvider = new Provider<String>() {
        @Override
        public String get() {
            // Returns an empty string, never null, when the tracker or its value is absent.
            // getCookies is read twice, once to check and once to return.
            if (deviceInfo != null && deviceInfo.getCookies() != null) {
                return deviceInfo.getCookies();
            }
            return "";
        }
    };

    /**
     * The core layer's user id is the company id; onNetworkEvent compares incoming ids against
     * this same value.
     */
    private final Provider<String> userIdProvider = new Provider<String>() {
        @Override
        public String get() {
            return coreConfig.getCompanyId();
        }
    };

    private final Provider<String> accountProvider = new Provider<String>() {
        @Override
        public String get() {
            return businessLogic.getSavedAccountName();
        }
    };

    /**
     * Builds a new AccountListRepository on every get(). It passes the facade Provider itself, not
     * a facade, so the repository also resolves the facade lazily.
     */
    private final Provider<CompanyService> interceptorProvider = new Provider<CompanyService>() {
        @Override
        public CompanyService get() {
            return new AccountListRepository(businessLogic, processManager, coreConfig);
        }
    };

    /**
     * This provider and the ones after it wrap plain fields. Feature component factories therefore
     * receive a handle that reads the field when asked, not the field's value at build time.
     */
    private final Provider<OperationSource> dataProviderHolder = new Provider<OperationSource>() {
        @Override
        public OperationSource get() {
            return dataStore;
        }
    };

    private final Provider<SettingsState> settingsHolder = new Provider<SettingsState>() {
        @Override
        public SettingsState get() {
            return appStateHolder;
        }
    };

    private final Provider<BankAccountsApi> tokenRefresherHolder = new Provider<BankAccountsApi>() {
        @Override
        public BankAccountsApi get() {
            return tokenRefresher;
        }
    };

    private final Provider<CompanyRepository> locationProvider = new Provider<CompanyRepository>() {
        @Override
        public CompanyRepository get() {
            return settingsProvider;
        }
    };

    private final Provider<CompanyInfoState> featureFlagsHolder = new Provider<CompanyInfoState>() {
        @Override
        public CompanyInfoState get() {
            return featureFlags;
        }
    };

    /**
     * Goes through getLocationSettings and then locationProvider, so credit line code reads
     * settingsProvider at call time.
     */
    private final BankServicesProvider dependencyProvider = () -> getLocationSettings();

    /**
     * Used as a method reference in buildComponent. onCreate creates deviceIdentifier before the
     * graph is built, so it is already set whenever the core layer can call this.
     */
    private String readDeviceId() {
        return deviceIdentifier.getInstanceId();
    }

    private void initEmpty() {
    }

    // Hands each feature module a supplier of its dependencies from the app component.
    private void registerRxHooks() {
        // Each supplier is a static method that reads the static component only when the feature
        // asks for it. This registration must therefore follow the assignment of component in
        // onCreate, or suppliers would return from a null graph.
        ParticipantsNavigator.INSTANCE.setInitializationCallback(CommonApplication::getLoggerBinding);
        PriroVoFeature.INSTANCE.setFactory(CommonApplication::getSessionState);
        TwoFactorModule.INSTANCE.setInitializationCallback(CommonApplication::getTwoFactorDependencies);
        TelephonePaymentFeature.INSTANCE.setFactory(CommonApplication::getCryptoSettings);
        DependencyHolder.INSTANCE.setInitializationCallback(CommonApplication::getRouterConfig);
        DependencyHolder.INSTANCE.setInitializationContextCallback(this::asContext);
        RallaRexFeature.INSTANCE.setFactory(CommonApplication::getDatabaseModule);
        PelneTroFeature.INSTANCE.setFactory(CommonApplication::getPushModule);
        VeldeVexByQrFeature.INSTANCE.setFactory(CommonApplication::getAuthComponent);
        DiHolder.presenterProvider.setComponentSupplier(CommonApplication::getBankModule);
        VellaVexFeature.INSTANCE.setFactory(CommonApplication::getAnalyticsModule);
        PaymentsNavigator.INSTANCE.setDependenciesProvider(CommonApplication::getSecurityModule);
    }

    /**
     * Must run before buildComponent, because buildComponent passes networkConfig to the core
     * layer.
     */
    private void initNetworkConfig() {
        networkConfig = NoOpNetworkListener.instance;
    }

    private void registerErrorHandler() {
        // Sends every error that reaches RxJava's global hook to handleUncaughtRx.
        RxJavaPlugins.setErrorHandler(CommonApplication::handleUncaughtRx);
    }

    private void initMapKit() {
        MapKitFactory.setApiKey(getString(ResourceIds2.mapkit_api_key));
    }

    private void initTlsAndProvider() {
        // Each step has its own try block, so an exception in one is logged and does not stop the
        // other or the rest of startup.
        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null arguments make JSSE use its default key managers, trust managers and random
            // source; this context then becomes the process-wide default.
            sslContext.init(null, null, null);
            SSLContext.setDefault(sslContext);
        } catch (Exception e) {
            AppLog.warnThrowableMessage("App", e, "SSLContext TLSv1.2");
        }
        try {
            // Lets Google Play services update the device's security provider before network use.
            ProviderInstaller.installIfNeeded(this);
        } catch (Exception e) {
            AppLog.warnThrowableMessage("App", e, "ProviderInstaller installIfNeeded");
        }
        // Registers the two-factor manager for activity callbacks; onCreate separately adds the
        // same manager as a process lifecycle observer.
        registerActivityLifecycleCallbacks(TwoFactorModule.INSTANCE.getTwoFactorManager());
    }

    /**
     * This and the similar static methods below are the suppliers handed to features in
     * registerRxHooks. Each returns one sub-component taken from the current static graph.
     */
    private static Object getAnalyticsModule() {
        return getComponent().getVellaVexComponent();
    }

    private static Object getBankModule() {
        return getComponent().getDiHolderComponent();
    }

    private static Object getSecurityModule() {
        return getComponent().getPaymentsNavigatorComponent();
    }

    private static Object getAuthComponent() {
        return getComponent().getVeldeVexByQrComponent();
    }

    private static ComponentHolder getLoggerBinding() {
        return getComponent().getComponentHolder();
    }

    private static Object getSessionState() {
        return getComponent().getPriroVoComponent();
    }

    private static TwoFactorDependencies getTwoFactorDependencies() {
        return getComponent().getLocationProvider();
    }

    private static Object getCryptoSettings() {
        return getComponent().getTelephonePaymentComponent();
    }

    private static FeatureDependencies getRouterConfig() {
        return getComponent().getFeatureDependencies();
    }

    /**
     * Bound as this::asContext, so DependencyHolder receives the application itself as its
     * context.
     */
    private Context asContext() {
        return this;
    }

    private static Object getDatabaseModule() {
        return getComponent().getRallaRexComponent();
    }

    private static Object getPushModule() {
        return getComponent().getPelneTroComponent();
    }

    // Undeliverable Rx errors are only reported; any other error goes to the thread's handler.
    private static void handleUncaughtRx(Throwable throwable) throws Exception {
        if (throwable instanceof UndeliverableException) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
            Log.e("UndeliverableException", "UndeliverableException", throwable);
        } else {
            Thread currentThread = Thread.currentThread();
            // Hands the error to the current thread's handler, so it is treated as if it had been
            // thrown on that thread rather than being dropped.
            currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
        }
    }

    private CompanyRepository getLocationSettings() {
        return locationProvider.get();
    }

    /**
     * Callback for the main-looper Handler in onNetworkEvent. Returning false lets the Handler's
     * own handleMessage run as well, which does nothing for a plain Handler.
     */
    private boolean handleDelayedMessage(String token, Message msg) {
        processManager.get().sendPushToken(token);
        return false;
    }

    /**
     * Given to NetworkIsNotAvailableRxOnErrorHandler. The last three arguments pass unchanged into
     * the connection message. It returns true only when the app is in the foreground and the
     * message was posted; in the background it only logs and returns false.
     */
    private Boolean onNetworkUnavailable(Throwable t, Boolean d, String st, String sm) {
        AppLog.warnThrowableMessage("APP", t, "networkIsNotAvailableInterceptorCallback fired");
        if (isAppForeground()) {
            ConnectionErrors.createConnectionMessage(getAppContext(), d, st, sm).sendToTarget();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by the core layer with a push token and a user id. The token is forwarded only when
     * the app is in the foreground and the id matches the current company id; for example, id "A"
     * while getCompanyId() returns "B" drops the token. It is posted to the main looper, so
     * sendPushToken runs on the main thread whichever thread the core calls from.
     */
    private void onNetworkEvent(String token, String userId) {
        if (isAppForeground() && userId.equals(userIdProvider.get())) {
            new Handler(Looper.getMainLooper(), msg -> handleDelayedMessage(token, msg)).obtainMessage().sendToTarget();
        }
    }

    /**
     * Every auth failure stops background processes, but PIN-expired listeners are notified only
     * while the app is in the foreground.
     */
    private void onAuthFailure() {
        AppLog.debug("API", "ERROR onAuthInterceptorCallback.");
        processManager.get().stopProcesses();
        if (isAppForeground()) {
            pinExpiredManager.notifyListeners();
        }
    }

    private void onTokenRefreshFailure() {
        showErrorToast();
    }

    /**
     * In the background the notice is dropped, not queued for later.
     */
    private void showUpdateNotice() {
        if (isAppForeground()) {
            UpdateInProgressFragment.createMessage(getAppContext()).sendToTarget();
        }
    }

    private void registerEventHandlers() {
        // Fills the shared ComponentRegistry; onCreate later gives the same registry to
        // app.core.ComponentHolder as its storage.
        ComponentRegistry.getInstance().register(new AppComponentProvider());
        ComponentRegistry.getInstance().register(new debugmenu.component.DebugMenuComponentProvider());
        ComponentRegistry.getInstance().register(new MainComponentProvider());
        ComponentRegistry.getInstance().register(new PushServiceComponentProvider());
        ComponentRegistry.getInstance().register(new SessionComponentProvider());
        ComponentRegistry.getInstance().register(new PaymentsComponentProvider());
        ComponentRegistry.getInstance().register(new AccountsComponentProvider());
        ComponentRegistry.getInstance().register(new CardsComponentProvider());
        ComponentRegistry.getInstance().register(new ProfileComponentProvider());
        ComponentRegistry.getInstance().register(new SettingsComponentProvider());
        ComponentRegistry.getInstance().register(new LorreVoListComponentProvider());
        ComponentRegistry.getInstance().register(new OffersFragmentBinderProvider());
        ComponentRegistry.getInstance().register(new SytaVelFragmentInjectorProvider());
        ComponentRegistry.getInstance().register(new TariffComponentProvider());
    }

    /**
     * Callers must check the API level first, as onCreate does, because NotificationChannel exists
     * only from Android O. Each resource string serves as both the channel id and its visible
     * name, so changing the text also changes the id.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannels() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String gcmChannelName = getString(ResourceIds2.notification_channel_high);
        String pushChannelName = getString(ResourceIds2.notification_channel_low);
        NotificationChannel gcmChannel = new NotificationChannel(gcmChannelName, gcmChannelName, NotificationManager.IMPORTANCE_HIGH);
        NotificationChannel pushChannel = new NotificationChannel(pushChannelName, pushChannelName, NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(gcmChannel);
        notificationManager.createNotificationChannel(pushChannel);
    }

    /**
     * Returns Unit because the Kotlin side expects a function that yields Unit.
     */
    private Unit onSslError() {
        AppLog.warn("APP", "sslExceptionInterceptorCallback fired");
        showErrorToast();
        return Unit.INSTANCE;
    }

    /**
     * Reads the environment number from resources and builds the core dependencies from the
     * providers and callbacks above. It then passes those same core dependencies to each feature
     * factory, so all features share one core graph. It relies on networkConfig, crashlytics and
     * analytics already being set, and calls createTokenSingle once here.
     */
    private AppComponent buildComponent() {
        ContextModuleList contextModuleList = new ContextModuleList(this);
        CoreDependencies coreDependencies = CoreComponent.Companion.create(getResources().getInteger(InputResIds.environment), this,
                this::readDeviceId,
                sessionTokenProvider,
                userIdProvider,
                accountProvider,
                this::onAuthFailure,
                this::onNetworkEvent,
                new NetworkIsNotAvailableRxOnErrorHandler(this,
                        this::onNetworkUnavailable,
                        this::onSslError),
                this::onTokenRefreshFailure,
                this::showUpdateNotice,
                contextModuleList,
                networkConfig,
                deviceIdProvider);
        return DaggerAppComponent.builder()
                .setMessaging(new ChainFactoryProvider(this))
                .setCoreDependencies(coreDependencies)
                .setZalraTra(ZalraTraComponent.Companion.createComponent(coreDependencies, tokenRefresherHolder))
                .setMoneyBox(MoneyBoxComponent.Factory.create(coreDependencies, tokenRefresherHolder))
                .setBelriTra(BelriTraComponent.Factory.create(coreDependencies, dataProviderHolder, settingsHolder))
                .setCreditLine(CreditLineComponent.Factory.create(coreDependencies, dependencyProvider, featureFlagsHolder, this))
                .setServices(new ServicesModule())
                .setFiles(new FilesDependencies(this))
                .setCore(new CoreModule(crashlytics, analytics, createTokenSingle()))
                .setComet(new CometModule())
                .setAppModule(new AppModule(this, analytics))
                .setProviderHolder(new ProviderHolder(this))
                .setPromoActions(new PromoActionsFactory(this))
                .setBadge(new BadgeModule(this))
                .setCompany(new CompanyModule(interceptorProvider))
                .setPermissions(new PermissionsModule())
                .setTransactions(new TransactionsModule())
                .build();
    }

    /**
     * Shared by the SSL and token-refresh failure callbacks; it sends a single empty message to
     * the dialog's handler.
     */
    private void showErrorToast() {
        MessageDialog.createHandler(getAppContext()).obtainMessage().sendToTarget();
    }

    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public di.push.FcmServiceInjector getInjector() {
        return component;
    }

    // The other names callers use for the same component; each reads the one static field above.
    public static AppComponent component() {
        return component;
    }

    public static AppComponent appComponent() {
        return component;
    }

    public static AppComponent getAppComponent() {
        return component;
    }

    public static AppComponent get() {
        return component;
    }

    public Context getContext() {
        return getAppContext();
    }

    public Context getAppContext() {
        return this.getApplicationContext();
    }

    // Supplies an overriding token; by default it fails.
    @Nullable
    protected Single<String> createTokenSingle() {
        return Single.error(new RuntimeException("Token override error"));
    }

    protected void initLogging() {
        // The Crashlytics tree is built from the crashlytics field, so this must run after
        // onCreate sets that field.
        Timber.plant(new CrashlyticsLogTree(this.crashlytics), new LoggerFactory2().createLogger("high", false, this));
    }

    public boolean isAppForeground() {
        // True in the STARTED and RESUMED states of the whole process, that is, while at least one
        // activity is started. The network and auth callbacks use this to decide whether to show
        // anything.
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED);
    }

    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        // CameraX asks the Application for its setup through CameraXConfig.Provider; this chooses
        // the Camera2 implementation.
        return Camera2Config.defaultConfig();
    }

    public void addLifecycleObserver(LifecycleObserver observer) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }

    @Override
    public void onCreate() {
        // Order matters here. Firebase is initialized before its instances are fetched, and
        // deviceIdentifier, networkConfig and crashlytics are set before logging and the graph are
        // built. The static component is assigned before initialize, before the observer fields
        // are read and before registerRxHooks, whose suppliers read it.
        super.onCreate();
        FirebaseApp.initializeApp(this);
        analytics = FirebaseAnalytics.getInstance(this);
        crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
        deviceIdentifier = new InstanceIdStore(this);
        // This value can be null, so the key is set only when an installer name is present and not
        // empty.
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        if (installerPackageName != null && !installerPackageName.isEmpty()) {
            crashlytics.setCustomKey("InstallerPackage", installerPackageName);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels();
        }
        GalvenorInitializer.initialize(this);
        initNetworkConfig();
        initLogging();
        component = buildComponent();
        component.initialize(this);
        registerEventHandlers();
        // These fields are read only after component.initialize(this) above; each one is added to
        // the process lifecycle here.
        addLifecycleObserver(networkStateObserver);
        addLifecycleObserver(authObserver);
        addLifecycleObserver(sessionObserver);
        addLifecycleObserver(pinExpiredManager);
        addLifecycleObserver(bankAccountsController);
        addLifecycleObserver(selectedAccountHolder);
        addLifecycleObserver(companyDebtsManager);
        addLifecycleObserver(cryptoManager);
        // activityTracker is also never assigned in this class; it is read only here, after
        // initialization.
        registerActivityLifecycleCallbacks(activityTracker);
        app.core.ComponentHolder.INSTANCE.register(this);
        app.core.ComponentHolder.INSTANCE.setComponentStorage(ComponentRegistry.getInstance());
        registerErrorHandler();
        initEmpty();
        registerRxHooks();
        initMapKit();
        addLifecycleObserver(TwoFactorModule.INSTANCE.getTwoFactorManager());
        initTlsAndProvider();
        startupTask.onCancel();
    }

    /**
     * Declared after onCreate, but like the fields above it is not assigned in this class;
     * onCreate reads both of these fields.
     */
    public MainActivityTracker activityTracker;
    public CommandListener startupTask;
}
