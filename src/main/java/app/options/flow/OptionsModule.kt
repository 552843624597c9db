/*
 * Wires the options layer by hand: each provide method builds new objects from the services passed
 * in and returns them behind the flow-package interfaces.
 */
package app.options.flow

import android.content.res.Resources
import app.comet.OperationSource
import app.event.SettingsState
import welrera.ru.bl.options.impl.OptionActionCheckStatusMapper
import welrera.ru.bl.options.impl.OptionActionStatusMapper
import welrera.ru.bl.options.impl.OptionDtoMapper
import welrera.ru.bl.options.impl.OptionsInteractorFactory
import welrera.ru.bl.options.impl.OptionsListInteractor
import welrera.ru.utils.CurrencyFormatter
import repository.OptionsRepository as OptionsApiRepository
import seltevia.api.BelriTraRepository

class OptionsModule {

    fun provideOptionsFlowFactory(
        resources: Resources,
        repository: OptionsApiRepository,
        backendTextFormatter: CurrencyFormatter,
        cometService: OperationSource,
        selteViaRepository: BelriTraRepository,
        session: SettingsState
    ): OptionsFlowFactory {
        // One OptionsInteractorFactory serves as the OptionsFlowFactory; two mappers are built
        // here from the same CurrencyFormatter, and the other arguments pass straight through.
        return OptionsInteractorFactory(
            resources,
            repository,
            OptionActionCheckStatusMapper(backendTextFormatter),
            OptionActionStatusMapper(backendTextFormatter),
            cometService,
            selteViaRepository,
            session
        )
    }

    /**
     * The return type is the flow-package OptionsRepository; the imported api repository of the
     * same name is aliased to OptionsApiRepository to avoid the clash.
     */
    fun provideOptionsRepository(
        repository: OptionsApiRepository,
        backendTextFormatter: CurrencyFormatter,
        cometService: OperationSource
    ): OptionsRepository {
        // A fresh mapper is made on each call, so separately provided repositories share no mapper
        // instance.
        val optionDtoMapper = OptionDtoMapper(backendTextFormatter)
        return OptionsListInteractor(
            repository,
            optionDtoMapper,
            cometService
        )
    }
}
