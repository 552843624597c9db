package app.di5;

import app.appinfo.AppInfoRepository;
import config.AppConfig;
import app.files.FileUploadInteractor;

import v2.h_2;

/**
 * Builds StaffRepository through StaffModule, pulling each dependency from its provider on every
 * get().
 */
public final class ServiceFactory implements v2.d<StaffRepository> {
    private final M2.a_2<AppConfig> config;

    private final M2.a_2<FileUploadInteractor> client;

    private final StaffModule module;

    private final M2.a_2<AppInfoRepository> scheduler;

    public ServiceFactory(StaffModule module,
                          M2.a_2<AppConfig> config,
                          M2.a_2<FileUploadInteractor> client,
                          M2.a_2<AppInfoRepository> scheduler) {
        this.module = module;
        this.config = config;
        this.client = client;
        this.scheduler = scheduler;
    }

    public static ServiceFactory create(StaffModule module, M2.a_2<AppConfig> config, M2.a_2<FileUploadInteractor> client, M2.a_2<AppInfoRepository> scheduler) {
        return new ServiceFactory(module, config, client, scheduler);
    }

    /**
     * Argument order must match provideStaffRepository: config, client, then scheduler. The
     * module's result passes through h_2.e before it is returned.
     */
    public static StaffRepository provide(StaffModule instance, AppConfig config, FileUploadInteractor client, AppInfoRepository scheduler) {
        return h_2.e(instance.provideStaffRepository(config, client, scheduler));
    }

    @Override
    public StaffRepository get() {
        // Each call asks the providers afresh, so whether this yields a new repository depends on
        // the module and the providers.
        return provide(module, config.get(), client.get(), scheduler.get());
    }
}
