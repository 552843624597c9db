/*
 * Dagger factory that builds an IProfileInteractor by calling createProfileInteractor on a
 * ProfileInteractorFactory with a ProfileService, an OperationSource and a FileUtil. get resolves
 * the three providers on each call and hands the values to the static provide method. That method
 * throws if the module returns null.
 */
package app.di.profile;

import app.comet.OperationSource;
import app.files.FileUtil;

import javax.inject.Provider;

import welrera.ru.bl.profile.IProfileInteractor;

import profile.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileInteractorFactory2 implements Factory<IProfileInteractor> {
    private final ProfileInteractorFactory module;

    /**
     * Supplies the ProfileService, which is passed as the first argument to
     * createProfileInteractor.
     */
    private final Provider<ProfileService> profileInteractorModule;

    /**
     * Supplies the OperationSource, which is passed second.
     */
    private final Provider<OperationSource> profileRepository;

    /**
     * Supplies the FileUtil, which is passed third.
     */
    private final Provider<FileUtil> profileService;

    public ProfileInteractorFactory2(ProfileInteractorFactory module, Provider<ProfileService> profileInteractorModule, Provider<OperationSource> profileRepository, Provider<FileUtil> profileService) {
        this.module = module;
        this.profileInteractorModule = profileInteractorModule;
        this.profileRepository = profileRepository;
        this.profileService = profileService;
    }

    public static ProfileInteractorFactory2 create(ProfileInteractorFactory module, Provider<ProfileService> profileInteractorModule, Provider<OperationSource> profileRepository, Provider<FileUtil> profileService) {
        return new ProfileInteractorFactory2(module, profileInteractorModule, profileRepository, profileService);
    }

    public static IProfileInteractor provideProfileInteractor(ProfileInteractorFactory instance, ProfileService profileInteractorModule, OperationSource profileRepository, FileUtil profileService) {
        return Preconditions.checkNotNullFromProvides(instance.createProfileInteractor(profileInteractorModule, profileRepository, profileService));
    }

    @Override
    public IProfileInteractor get() {
        // Argument order must match createProfileInteractor: service, then operation source, then
        // file utility, whatever the field names say.
        return provideProfileInteractor(module, profileInteractorModule.get(), profileRepository.get(), profileService.get());
    }
}
