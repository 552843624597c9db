package welrera.ru.commonapp.dataModel

/**
 * A budget classification code from the api/catalogs/kbk catalog (code and caption): the same
 * object as DictionaryItem, which the catalog returns.
 */
typealias Kbk = DictionaryItem
