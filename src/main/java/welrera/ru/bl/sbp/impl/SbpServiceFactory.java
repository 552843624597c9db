/*
 * Holds a single Provider and resolves it again on every get(), so each AddressRepositoryImpl gets
 * the EvmeRenApi instance the Provider yields at that moment. create and newService let other
 * wiring code build the factory or the repository directly.
 */
package welrera.ru.bl.sbp.impl;

import javax.inject.Provider;

import app.evmeren.EvmeRenApi;

import dagger.internal.Factory;

/**
 * Despite the factory's name, get() returns a new AddressRepositoryImpl built from a
 * EvmeRenApi.
 */
public final class SbpServiceFactory implements Factory<AddressRepositoryImpl> {
    private final Provider<EvmeRenApi> dataSource;

    public SbpServiceFactory(Provider<EvmeRenApi> dataSource){

    this.dataSource=dataSource;

    }

    public static SbpServiceFactory create(Provider<EvmeRenApi> dataSource){
    return new SbpServiceFactory(dataSource);}

    public static AddressRepositoryImpl newService(EvmeRenApi dataSource){
    return new AddressRepositoryImpl(dataSource);
    }

    @Override
    public AddressRepositoryImpl get() {
        return newService(this.dataSource.get());
    }
}
