package welrera.ru.bl.sbp.impl;

import M2.a_2;

import app.category.CategoryGroupMapper;

import welrera.ru.repository.sytavel.ISytaVelRemoteDataSource;

import v2.d;

/**
 * Each get() fetches both dependencies and builds a new SbpRepositoryImpl. The field named
 * settings holds the CategoryGroupMapper, which is passed second.
 */
public final class SbpRepositoryFactory implements d<SbpRepositoryImpl> {
    private final a_2<ISytaVelRemoteDataSource> remoteSource;

    private final a_2<CategoryGroupMapper> settings;

    public SbpRepositoryFactory(a_2<ISytaVelRemoteDataSource> remoteSource, a_2<CategoryGroupMapper> settings){

    this.remoteSource=remoteSource;
    this.settings=settings;

    }

    public static SbpRepositoryFactory create(a_2<ISytaVelRemoteDataSource> remoteSource, a_2<CategoryGroupMapper> settings){
    return new SbpRepositoryFactory(remoteSource,settings);}

    public static SbpRepositoryImpl newRepository(ISytaVelRemoteDataSource remoteSource, CategoryGroupMapper settings){
    return new SbpRepositoryImpl(remoteSource,settings);
    }

    @Override
    public SbpRepositoryImpl get() {
        return newRepository(this.remoteSource.get(),this.settings.get());
    }
}
