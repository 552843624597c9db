/*
 * Builds the CoreComponent from one CoreModule and wires its network pieces by calling the static
 * factory helpers directly. Most getters chain: AppInfo needs the AppInfoRepository, the SSL
 * creator needs AppInfo, and the API and token clients need the SSL creator, AppInfo and Gson. The
 * builder must receive the module before build().
 */
package ru.welrera.core.di;

import android.content.SharedPreferences;

import app.appinfo.AppInfo;
import app.appinfo.AppInfoRepository;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import app.network.RetrofitServiceFactory;

import ru.welrera.core.network.NetworkLogger;
import ru.welrera.core.network.SslSocketFactoryCreator;

import app.network.TokenClient;

public final class CoreComponent2 {

    public static CoreComponentBuilder builder() {
        return new CoreComponentBuilder();
    }

    public static final class CoreComponentBuilder {

        private CoreModule module;

        private CoreComponentBuilder() {
        }

        public CoreComponentBuilder module(CoreModule module) {
            // A null module fails at once with NullPointerException rather than later at build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public CoreComponent build() {
            // Throws IllegalStateException if module() was never called, so the component never
            // holds a null module.
            Preconditions.checkBuilderRequirement(module, CoreModule.class);
            return new CoreComponentImpl(module);
        }
    }

    /**
     * Keeps only the API client (CoreModule's createApiClient is a singleton: its OkHttp cache owns
     * the app's cache directory); every other getter runs its factories again, so repeated calls
     * may return distinct objects.
     */
    private static final class CoreComponentImpl implements CoreComponent {

        private final CoreModule module;

        private final CoreComponentImpl self = this;

        private CoreComponentImpl(CoreModule coreModule) {
            this.module = coreModule;
        }

        @Override
        public Gson getGson() {
            return GsonFactory.create(module);
        }

        @Override
        public SslSocketFactoryCreator getSslSocketFactoryCreator() {
            // Calls getAppInfo, so each SSL creator comes with a freshly obtained AppInfo and
            // repository.
            return ApiClientFactory.create(module, getAppInfo());
        }

        @Override
        public AppInfo getAppInfo() {
            return ClientSettingsFactory.create(module, ClientConfigFactory.create(module));
        }

        @Override
        public NetworkLogger getNetworkLogger() {
            return NetworkSettingsFactory.create(module);
        }

        /**
         * Null until the first successful getApiClient call; afterwards every call returns this
         * one instance.
         */
        private RetrofitServiceFactory apiClient;

        /**
         * synchronized makes concurrent first calls build the client only once; later calls still
         * take the lock.
         */
        @Override
        public synchronized RetrofitServiceFactory getApiClient() {
            // The first call builds AppInfo twice (once inside the SSL creator, once directly) and
            // creates a separate Gson.
            if (apiClient == null) apiClient = ServiceFactory.create(module, getSslSocketFactoryCreator(), getAppInfo(), GsonFactory.create(module));
            return apiClient;
        }

        @Override
        public AppInfoRepository getAppInfoRepository() {
            return ClientConfigFactory.create(module);
        }

        @Override
        public TokenClient getTokenClient() {
            // Uses the same three inputs as getApiClient but hands them to createTokenClient, with
            // its own SSL creator and AppInfo chain.
            return RepositoryFactory.create(module, getSslSocketFactoryCreator(), getAppInfo(), GsonFactory.create(module));
        }

        @Override
        public SharedPreferences getSharedPreferences() {
            return PreferencesFactory.create(module);
        }
    }
}
