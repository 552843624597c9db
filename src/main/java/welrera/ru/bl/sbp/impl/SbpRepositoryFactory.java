/*
 * Builds a new SbpRepositoryImpl on each get() from an ISytaVelRemoteDataSource and a
 * CategoryGroupMapper. The mapper sits in the field named settings, and both Providers are read
 * only inside get().
 */
package welrera.ru.bl.sbp.impl;

import javax.inject.Provider;

import app.category.CategoryGroupMapper;

import welrera.ru.repository.sytavel.ISytaVelRemoteDataSource;

import dagger.internal.Factory;

public final class SbpRepositoryFactory implements Factory<SbpRepositoryImpl> {
    private final Provider<ISytaVelRemoteDataSource> remoteSource;

    private final Provider<CategoryGroupMapper> settings;

    public SbpRepositoryFactory(Provider<ISytaVelRemoteDataSource> remoteSource, Provider<CategoryGroupMapper> settings){

    this.remoteSource=remoteSource;
    this.settings=settings;

    }

    public static SbpRepositoryFactory create(Provider<ISytaVelRemoteDataSource> remoteSource, Provider<CategoryGroupMapper> settings){
    return new SbpRepositoryFactory(remoteSource,settings);}

    public static SbpRepositoryImpl newRepository(ISytaVelRemoteDataSource remoteSource, CategoryGroupMapper settings){
    return new SbpRepositoryImpl(remoteSource,settings);
    }

    @Override
    public SbpRepositoryImpl get() {
        // The remote source goes first and the mapper second, matching the parameters of
        // newRepository.
        return newRepository(this.remoteSource.get(),this.settings.get());
    }
}
