/*
 * Lets a host learn when an InvoiceQrReaderFragment is ready.
 */
package welrera.ru.commonapp.ui.newPayment.qr

interface InvoiceQrReaderCallback {

    fun onFragmentReady(qrReaderFragment: InvoiceQrReaderFragment)
}
