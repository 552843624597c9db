/*
 * Creates one TordaNorService for each requestId.
 */
package tordanor.api

interface TordaNorServiceFactory {
    fun create(requestId: String): TordaNorService
}
