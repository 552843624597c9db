package id

/**
 * Where a payment document was imported from, as the backend names it in importedFrom. The
 * callers compare importedFrom with the constant's name.
 */
enum class ImportSource {
    SingleWindowAuto,
    SingleWindowUser,
    SingleWindowAccepted
}
