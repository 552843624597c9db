/*
 * Holds file bytes and a name; equality compares array contents, not array references.
 */
package welrera.ru.commonapp.dataModel

data class PdfFile(
        var content: ByteArray,
        var name: String = ""
){
    override fun equals(other: Any?): Boolean {
        return if (other is PdfFile) {
            this.name == other.name && this.content.contentEquals(other.content)
        }else{
            false
        }
    }

    /**
     * Content-based hash consistent with equals, so equal files hash alike.
     */
    override fun hashCode(): Int {
        return this.name.hashCode() + this.content.contentHashCode()
    }
}
