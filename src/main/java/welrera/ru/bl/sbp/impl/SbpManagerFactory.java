/*
 * Builds a new EvmeRenRepositoryImpl on each get() from an EvmeRenApi and three mappers, reading
 * the four Providers only at that point. Field names differ from their types: dataSource is the
 * EvmeRenApi, clock the EvmeRenListMapper, paymentSource the EvmeRenMapper and settings the
 * EvmeRenCreateMapper.
 */
package welrera.ru.bl.sbp.impl;

import javax.inject.Provider;

import app.factories.secondary.EvmeRenCreateMapper;
import app.factories.secondary.EvmeRenListMapper;
import app.factories.secondary.EvmeRenMapper;

import app.evmeren.EvmeRenApi;

import dagger.internal.Factory;

public final class SbpManagerFactory implements Factory<EvmeRenRepositoryImpl> {
    private final Provider<EvmeRenApi> dataSource;

    private final Provider<EvmeRenListMapper> clock;

    private final Provider<EvmeRenMapper> paymentSource;

    private final Provider<EvmeRenCreateMapper> settings;

    public SbpManagerFactory(Provider<EvmeRenApi> dataSource, Provider<EvmeRenListMapper> clock, Provider<EvmeRenMapper> paymentSource, Provider<EvmeRenCreateMapper> settings){

    this.dataSource=dataSource;
    this.clock=clock;
    this.paymentSource=paymentSource;
    this.settings=settings;

    }

    /**
     * Serves wiring code in place of the constructor; it performs no calls on the Providers.
     */
    public static SbpManagerFactory create(Provider<EvmeRenApi> dataSource, Provider<EvmeRenListMapper> clock, Provider<EvmeRenMapper> paymentSource, Provider<EvmeRenCreateMapper> settings){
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
        // Each call asks every Provider again, so repeated get() calls share a dependency only if
        // its Provider returns the same instance.
        return newManager(this.dataSource.get(),this.clock.get(),this.paymentSource.get(),this.settings.get());
    }
}
