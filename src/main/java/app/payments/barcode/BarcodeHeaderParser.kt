/*
 * Reads the header of a raw payment barcode payload into a Header value. The format id and version
 * come from fixed byte positions and the delimiter from byte 7. The charset name comes from a
 * detector run over the whole payload rather than any single header byte.
 */
package app.payments.barcode

import welrera.ru.payments.barcode.parser.BarcodeParsingException
import org.mozilla.universalchardet.UniversalDetector

class BarcodeHeaderParser {
    /**
     * Runs the detector over all bytes, not just the header, and returns its charset name, or null
     * when detection fails.
     */
    private fun decodeString(data: ByteArray): String? {
        val chardetCompat = UniversalDetector().apply {
            handleData(data)
            dataEnd()
        }

        val charset = chardetCompat.detectedCharset

        chardetCompat.reset()

        return charset
    }

    @Throws(BarcodeParsingException::class)
    fun parseHeader(data: ByteArray): Header {
        // Eight bytes are needed because index 7 is read below.
        if (data.size < 8)
            throw BarcodeParsingException("Некорректный размер заголовка - ${data.size}, должен быть 8")

        // Bytes 0–1 give the format id, 2–5 the version and 7 the delimiter; byte 6 is not read
        // here.
        return Header(
            formatId = String(byteArrayOf(data[0], data[1])),
            version = String(byteArrayOf(data[2], data[3], data[4], data[5])),
            charset = decodeString(data),
            delimiter = data[7].toInt().toChar(),
        )
    }

    companion object
}
