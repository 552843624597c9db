package app.sytalio

import app.payment.FilterDTO

/**
 * Supplies the filter for SytaLioRepository.searchDocuments.
 */
interface DocumentsProvider {
    val documents: FilterDTO
}
