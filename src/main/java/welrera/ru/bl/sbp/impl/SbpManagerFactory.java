package welrera.ru.bl.sbp.impl;

import M2.a_2;

import app.factories.secondary.EvmeRenCreateMapper;
import app.factories.secondary.EvmeRenListMapper;
import app.factories.secondary.EvmeRenMapper;

import evmeren.EvmeRenApi;

import v2.d;

/**
 * Field names do not follow the types. clock holds the list mapper, paymentSource the single-item
 * mapper, and settings the create mapper.
 */
public final class SbpManagerFactory implements d<EvmeRenRepositoryImpl> {
    private final a_2<EvmeRenApi> dataSource;

    private final a_2<EvmeRenListMapper> clock;

    private final a_2<EvmeRenMapper> paymentSource;

    private final a_2<EvmeRenCreateMapper> settings;

    public SbpManagerFactory(a_2<EvmeRenApi> dataSource, a_2<EvmeRenListMapper> clock, a_2<EvmeRenMapper> paymentSource, a_2<EvmeRenCreateMapper> settings){

    this.dataSource=dataSource;
    this.clock=clock;
    this.paymentSource=paymentSource;
    this.settings=settings;

    }

    public static SbpManagerFactory create(a_2<EvmeRenApi> dataSource, a_2<EvmeRenListMapper> clock, a_2<EvmeRenMapper> paymentSource, a_2<EvmeRenCreateMapper> settings){
    return new SbpManagerFactory(dataSource,clock,paymentSource,settings);}

    /**
     * Order must match EvmeRenRepositoryImpl: api, list mapper, single mapper, create mapper.
     * All four are distinct types, so a swap fails to compile.
     */
    public static EvmeRenRepositoryImpl newManager(EvmeRenApi dataSource, EvmeRenListMapper clock, EvmeRenMapper paymentSource, EvmeRenCreateMapper settings){
    return new EvmeRenRepositoryImpl(dataSource,clock,paymentSource,settings);
    }

    @Override
    public EvmeRenRepositoryImpl get() {
        return newManager(this.dataSource.get(),this.clock.get(),this.paymentSource.get(),this.settings.get());
    }
}
