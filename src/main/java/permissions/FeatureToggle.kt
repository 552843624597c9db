package permissions

import android.content.Context
import app.company.CompanyManager
import app.di.factory.BlockType
import app.event.SettingsState

/**
 * Tells which of the current company's blocks restrict the app's features. The blocks come from
 * the company the company service holds at the time of the call; with no company there are none.
 */
class FeatureToggle(
    context: Context,
    session: SettingsState,
    private val companyService: CompanyManager
) {

    /** The current company's blocks, NONE left out. */
    fun activeBlocks(): List<BlockType> =
        companyService.getCurrentCompany()?.blocks?.blocks.orEmpty().filter { it != BlockType.NONE }

    /**
     * A partial block, a limit, or a check still pending leaves features usable with a warning;
     * every other block closes them.
     */
    fun isWarningOnly(block: BlockType): Boolean = block in WARNING_BLOCKS

    private companion object {
        val WARNING_BLOCKS = setOf(
            BlockType.PARTIAL_POD_FT,
            BlockType.POD_FT_LIMIT,
            BlockType.POD_FT_LIMIT_1,
            BlockType.POD_FT_LIMIT_2,
            BlockType.POD_FT_LIMIT_3,
            BlockType.POD_FT_LIMIT_4,
            BlockType.POD_FT_LIMIT_5,
            BlockType.POD_FT_DAILY_LIMIT,
            BlockType.PARTIAL_LIQUIDATION,
            BlockType.PASSPORT_EXPIRED,
            BlockType.SUSPICIOUS
        )
    }
}
