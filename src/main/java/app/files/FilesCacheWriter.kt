/*
 * Stores arbitrary values and ActFile lists under string keys.
 */
package app.files

interface FilesCacheWriter {

    fun putValue(key: String, value: Any?)

    fun putFiles(key: String, value: List<ActFile>)

}
