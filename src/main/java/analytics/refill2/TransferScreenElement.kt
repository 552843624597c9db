/*
 * Lists the transfer screen elements an analytics event can report, and each one carries the label
 * sent as the value.
 */
package analytics.refill2

enum class TransferScreenElement(private val code: String){

    TransferAccount("Transfer Account"),
    DestinationAccount("Destination Account"),
    TransferAmount("Transfer Amount"),
    TransferButton("Transfer Button");

    fun getLabel() = code

}
