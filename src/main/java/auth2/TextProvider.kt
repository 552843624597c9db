/*
 * Single-method source of a String, returned synchronously by getText.
 */
package auth2

interface TextProvider {
    fun getText(): String
}
