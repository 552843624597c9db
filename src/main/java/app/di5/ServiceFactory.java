/*
 * Supplies a StaffRepository for dependency injection. It pulls a config, a FileUploadInteractor
 * and an AppInfoRepository from their providers and passes them to StaffModule. Each get call
 * queries every provider again and calls the module again, so this factory caches nothing itself.
 */
package app.di5;

import app.appinfo.AppInfoRepository;
import staffdomain.AppConfig;
import app.files.FileUploadInteractor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<StaffRepository> {
    private final Provider<AppConfig> config;

    private final Provider<FileUploadInteractor> client;

    private final StaffModule module;

    private final Provider<AppInfoRepository> scheduler;

    public ServiceFactory(StaffModule module,
                          Provider<AppConfig> config,
                          Provider<FileUploadInteractor> client,
                          Provider<AppInfoRepository> scheduler) {
        this.module = module;
        this.config = config;
        this.client = client;
        this.scheduler = scheduler;
    }

    /**
     * Only wraps its arguments; no provider is queried and no repository is built until get is
     * called.
     */
    public static ServiceFactory create(StaffModule module, Provider<AppConfig> config, Provider<FileUploadInteractor> client, Provider<AppInfoRepository> scheduler) {
        return new ServiceFactory(module, config, client, scheduler);
    }

    /**
     * Argument order must match provideStaffRepository: config, client, then scheduler. The
     * module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static StaffRepository provide(StaffModule instance, AppConfig config, FileUploadInteractor client, AppInfoRepository scheduler) {
        return Preconditions.checkNotNullFromProvides(instance.provideStaffRepository(config, client, scheduler));
    }

    @Override
    public StaffRepository get() {
        // Providers are read in the order config, client, scheduler, each at the moment of the
        // call, and their values go straight into provide.
        return provide(module, config.get(), client.get(), scheduler.get());
    }
}
