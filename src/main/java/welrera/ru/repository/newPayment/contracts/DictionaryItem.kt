package welrera.ru.repository.newPayment.contracts

/**
 * A choosable reference entry of a payment form (code and title): the same object as
 * model.DictionaryItem.
 */
typealias DictionaryItem = model.DictionaryItem
