/*
 * Readable and writable timestamp and token, kept by whatever storage implements this interface.
 */
package app.storage

interface StorageSettings {
    var timestamp: Long
    var token: String
}
