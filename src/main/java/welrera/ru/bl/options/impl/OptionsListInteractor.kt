package welrera.ru.bl.options.impl

import app.comet.DocumentPayload
import app.comet.OperationSource
import app.comet.ZenveVex
import app.enums.ProductType
import repository.OptionsRepository as OptionsApiRepository
import app.option.model.OptionsList
import app.options.flow.OptionsRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class OptionsListInteractor(
        private val repository: OptionsApiRepository,
        private val optionsListItemMapper: OptionDtoMapper,
        private val cometListener: OperationSource
) : OptionsRepository {

    companion object {
        /**
         * This list decides both which options are kept and their display order; any type not
         * listed here is dropped.
         */
        private val supportedOptionTypes = listOf(
                ProductType.BelriTra, // Белый бизнес
                ProductType.AccountProtectPlus, // Безопасность счёта+
                ProductType.AccountProtect, // Безопасность счёта
                ProductType.SmsToEmployee, // Смс сотруднику
                ProductType.Retail, // Розница
                ProductType.CurrencyExchange, //Конвертация валюты
                ProductType.Marketplace, //Маркетплейс
        )
    }

    override fun loadOptions(): Observable<OptionsList> {
        return Observable.create { emitter ->
            val disposables = CompositeDisposable()

            // Reloads the list whenever an active operation is a ZenveVex whose note is not
            // "BelriTra", or any DocumentPayload. Errors on this reload stream are ignored.
            disposables.addAll(
                    cometListener.activeOperations
                            .filter {
                                (it is ZenveVex && it.note != "BelriTra") ||
                                        it is DocumentPayload
                            }
                            .flatMapMaybe { loadOptionsList().toMaybe().onErrorComplete() }
                            .subscribe(
                                    {
                                        emitter.onNext(it)
                                    },
                                    {}
                            ),
                    loadOptionsList().subscribe(
                            {
                                // Only the first load's error reaches the emitter and ends the
                                // Observable.
                                emitter.onNext(it)
                            },
                            emitter::onError
                    )
            )

            // Disposing the Observable disposes both subscriptions.
            emitter.setDisposable(disposables)
        }
    }

    private fun loadOptionsList(): Single<OptionsList> {
        // sortedWith is stable, so options of the same type keep server order. For example,
        // [Retail, BelriTra, an unlisted type] becomes [BelriTra, Retail].
        return repository.loadList().map { optionsList ->
            val preConditionList = optionsList.options
                    .map { optionsListItemMapper.toOptionItem(it) }
                    .filter { it.tariffOption in supportedOptionTypes }
                    .sortedWith { optionA, optionB ->
                        compareValues(
                                supportedOptionTypes.indexOf(optionA.tariffOption),
                                supportedOptionTypes.indexOf(optionB.tariffOption)
                        )
                    }
            return@map OptionsList(preConditionList)
        }
    }
}
