package welrera.ru.bl.sbp.impl;

import M2.a_2;

import evmeren.EvmeRenApi;

import v2.d;

/**
 * Despite the factory's name, get() returns a new AddressRepositoryImpl built from a
 * EvmeRenApi.
 */
public final class SbpServiceFactory implements d<AddressRepositoryImpl> {
    private final a_2<EvmeRenApi> dataSource;

    public SbpServiceFactory(a_2<EvmeRenApi> dataSource){

    this.dataSource=dataSource;

    }

    public static SbpServiceFactory create(a_2<EvmeRenApi> dataSource){
    return new SbpServiceFactory(dataSource);}

    public static AddressRepositoryImpl newService(EvmeRenApi dataSource){
    return new AddressRepositoryImpl(dataSource);
    }

    @Override
    public AddressRepositoryImpl get() {
        return newService(this.dataSource.get());
    }
}
