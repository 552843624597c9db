/*
 * Describes a block by its type, an optional theme id and a main-theme flag, all parsed from JSON
 * by Gson. Equality and hashing cover all three fields.
 */
package app.business

import com.google.gson.annotations.SerializedName

class BlocksDataDto(
  /**
   * Тип блока.
   */
  @SerializedName("BlockType")
  val blockType: String,
  /**
   * Тема.
   */
  @SerializedName("IdTheme")
  val themeId: String?,
  /**
   * Является ли главной.
   */
  @SerializedName("IsMainTheme")
  val isMainTheme: Boolean
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BlocksDataDto) return false
    if (blockType != other.blockType) return false
    if (themeId != other.themeId) return false
    if (isMainTheme != other.isMainTheme) return false
    return true
  }

  /**
   * Uses the usual multiply-by-31 combine. For example, blockType hash h, a null themeId and
   * isMainTheme true give 31*(31*h + 0) + 1, so objects that are equal under equals also hash
   * alike.
   */
  override fun hashCode(): Int {
    var result = blockType.hashCode()
    result = 31 * result + (themeId?.hashCode() ?: 0)
    result = 31 * result + (if (isMainTheme) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "BlocksDataDto(" +
        "blockType=$blockType, " +
        "themeId=$themeId, " +
        "isMainTheme=$isMainTheme" +
        ")"
  }
}
