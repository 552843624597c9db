/*
 * Exposes a FileUtil instance through the repositoryProvider property.
 */
package paymentsapi

import app.files.FileUtil

interface ProviderHolder {
    val repositoryProvider: FileUtil
}
