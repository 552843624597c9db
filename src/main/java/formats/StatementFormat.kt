package formats

/**
 * File format of a bank statement. Scheduled statements send and return the constant's name;
 * a statement ordered for a period sends value.
 */
enum class StatementFormat(val value: String) {
    OneC("OneC"),
    Pdf("Pdf"),
    Xlsx("Xlsx"),
    Html("Html")
}
