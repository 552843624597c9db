package welrera.ru.payments.barcode.parser

/** Исключение кодирует сбой в парсинге данных из штрих кода. */
class BarcodeParsingException(message: String) : Exception(message)
