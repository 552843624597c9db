/*
 * Holds the optional log folder; null makes FileLogTree skip file logging.
 */
package app.logging

import java.io.File

data class LogsDirectory(
    val destination: File?
)
