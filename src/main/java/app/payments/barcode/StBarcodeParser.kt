/*
 * Parses "ST" format barcodes: the header is read and validated first, then the payload is decoded
 * with the detected charset and split into key=value fields. Each field goes into a
 * PaymentFieldsBuilder. Fields are separated by the delimiter from the header. parse fails if the
 * header is rejected or if no field is found.
 */
package app.payments.barcode

import java.nio.charset.Charset
import app.logging.info
import welrera.ru.payments.barcode.parser.BarcodeParsingException
import payment.tax.PaymentDetails

class StBarcodeParser : BarcodeParser {
    private val headerParser = BarcodeHeaderParser()

    /**
     * Checks run in order, so an unknown format is reported before a version or charset problem.
     */
    private fun checkHeader(header: Header) {
        when {
            header.formatId != "ST" ->
                throw BarcodeParsingException("Закодирован неизвестный формат ($header)")
            header.version != "0001" ->
                throw BarcodeParsingException("Используется неподдерживаемая версия ($header)")
            header.charset == null ->
                throw BarcodeParsingException("Используется неизвестная кодировка данных ($header)")
        }
    }

    @Throws(BarcodeParsingException::class)
    private fun parseFields(
        header: Header,
        data: ByteArray,
    ): PaymentDetails {
        val charset = Charset.forName(header.charset)

        // The whole payload, header included, is decoded. Field scanning starts at character 8,
        // which lines up with the header only when its 8 bytes decode to 8 characters.
        val dataString = String(data, charset).also { info("Содержимое в корректной кодировке: $it") }
        val builder = PaymentFieldsBuilder()

        var emptyData = true
        // Поля идут сразу после 8-байтового заголовка
        var fieldStartIndex = 8

        // With delimiter '|', "Name=A|Sum=100" yields Name→A and then Sum→100; the last value runs
        // to the end of the text when no delimiter follows it.
        while (fieldStartIndex < dataString.length) {
            val valueStartIndex = dataString.indexOf('=', fieldStartIndex)
            var valueEndIndex = dataString.indexOf(header.delimiter, valueStartIndex)
            if (valueEndIndex == -1) valueEndIndex = dataString.length
            // Trailing text without '=' is ignored.
            if (valueStartIndex == -1) break

            val field = dataString.substring(fieldStartIndex, valueStartIndex)
            val value = dataString.substring((valueStartIndex + 1), valueEndIndex)

            fieldStartIndex = valueEndIndex + 1
            // An empty field name, e.g. from two delimiters in a row, ends parsing.
            if (field.isBlank()) break

            emptyData = false
            builder.setField(field, value)
        }

        // Fails when the loop accepted no field at all.
        if (emptyData) throw BarcodeParsingException("Не найден ни один реквизит")

        return builder.build()
    }

    @Throws(BarcodeParsingException::class)
    override fun parse(data: ByteArray): PaymentDetails {
        val header = headerParser.parseHeader(data)
        checkHeader(header)
        return parseFields(header, data)
    }

    companion object
}
