/*
 * Maps block-reason strings to enum constants, and each constant carries the exact string it is
 * matched against. fromBlockType does a case-sensitive linear search over all constants. It falls
 * back to NONE for null or unrecognized input, so an unknown value never throws.
 */
package app.di.factory

enum class BlockType(val blockType: String) {
    POD_FT("POD_FT"),
    PARTIAL_POD_FT("PARTIAL_POD_FT"),
    POD_FT_LIMIT("POD_FT_LIMIT"),
    POD_FT_LIMIT_1("POD_FT_LIMIT_1"),
    POD_FT_LIMIT_2("POD_FT_LIMIT_2"),
    POD_FT_LIMIT_3("POD_FT_LIMIT_3"),
    POD_FT_LIMIT_4("POD_FT_LIMIT_4"),
    POD_FT_LIMIT_5("POD_FT_LIMIT_5"),
    AUTO_BLOCK_WRONG_PASSWORD("AutoBlock_WrongPassword"),

    COMPANY_BLOCKED("CompanyBlocked"),
    USER_BLOCKED("UserBlocked"),
    ACCOUNT_BLOCKED("AccountBlocked"),
    ACCESS_ONLY_FIRST_USERS("AccessOnlyFirstUsers"),
    ACCOUNT_CLOSED("AccountClosed"),
    REFUSING_BY_MEETING("RefusingByMeeting"),

    NONE("None"),

    PARTIAL_LIQUIDATION("LiquidationPartialBlock"),
    FULL_LIQUIDATION("LiquidationFullBlock"),
    LIQUIDATION_BY_ACCESSION("LiquidationByAccessionPartialBlock"),

    PASSPORT_EXPIRED("PassportExpired"),

    SUSPICIOUS("Suspicious"),

    POD_FT_DAILY_LIMIT("POD_FT_DAILY_LIMIT"),

    PASSPORTS_BLACK_LIST("PASSPORTS_BLACK_LIST");

    companion object {
        fun fromBlockType(blockType: String?): BlockType {
            // Matching is on the carried string, not the constant name: "AutoBlock_WrongPassword"
            // gives AUTO_BLOCK_WRONG_PASSWORD, but "AUTO_BLOCK_WRONG_PASSWORD" gives NONE.
            if (blockType != null) return values().firstOrNull { it.blockType == blockType } ?: NONE
            return NONE
        }
    }
}
