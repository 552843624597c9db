/*
 * Holds a company's block types together with the server's per-block data. It turns these into
 * flags and rebuilds the list of block DTOs to send back. The flags are worked out once, when the
 * object is built, from the blocks list. Theme data is always looked up in blocksData.
 */
package app.company.blocking

import app.business.BlocksDataDto
import app.di.factory.BlockType

data class BlockingInfo(
    val companyId: String,
    val blocks: List<BlockType>,
    val blocksData: List<BlocksDataDto>
) {

    private val hasDailyLimitBlock: Boolean = blocks.contains(BlockType.POD_FT_DAILY_LIMIT)

    val isDailyLimitBlocked
        get() = hasDailyLimitBlock

    private val hasSuspiciousBlock: Boolean = blocks.contains(BlockType.SUSPICIOUS)

    val isSuspicious
        get() = hasSuspiciousBlock

    /**
     * True when either the POD_FT or the PARTIAL_POD_FT type is present.
     */
    private val hasPodFtBlock = blocks.contains(BlockType.POD_FT)
            || blocks.contains(BlockType.PARTIAL_POD_FT)

    /**
     * Gives the themeId of the first blocksData entry marked as the main theme. It gives null when
     * no POD_FT-type block exists, when no entry is marked main, or when that entry's themeId is
     * null.
     */
    private fun findBlockText() = blocksData.firstOrNull {
        hasPodFtBlock && (it.isMainTheme)
    }?.themeId

    /**
     * Matches the raw "POD_FT_DAILY_LIMIT" string in blocksData, not the blocks list, so the data
     * can exist even when isDailyLimitBlocked is false.
     */
    val dailyLimitData: PodFtDailyLimitBlockData?
        get() = blocksData.firstOrNull { it.blockType == "POD_FT_DAILY_LIMIT" }
            ?.let {
                PodFtDailyLimitBlockData(it.themeId)
            }

    fun getBlockNames(): List<String> {
        return blocks.map { it.blockType }
    }

    /**
     * Puts the daily-limit entry first, then the suspicious one. For example, blocks [POD_FT,
     * SUSPICIOUS] with data [{POD_FT_DAILY_LIMIT, "t1", main=false}, {other, "t2", main=true}]
     * gives [{POD_FT_DAILY_LIMIT, "t1", main=true}, {SUSPICIOUS, null, main=false}].
     */
    fun toBlocksData(): List<BlocksDataDto> {
        return buildList {
            dailyLimitData?.let {
                add(
                    BlocksDataDto(
                        blockType = BlockType.POD_FT_DAILY_LIMIT.blockType,
                        themeId = it.themeId,
                        isMainTheme = findBlockText() != null
                    )
                )
            }
            if (hasSuspiciousBlock) {
                add(
                    BlocksDataDto(
                        blockType = BlockType.SUSPICIOUS.blockType,
                        themeId = null,
                        isMainTheme = false
                    )
                )
            }
        }
    }
}
