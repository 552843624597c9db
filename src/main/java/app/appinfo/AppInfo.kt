package app.appinfo

interface AppInfo {
    val isDebug: Boolean
    val appId: String
    val versionName: String
    val build: String
    val flavor: String
    /**
     * Stored to remember the chosen variant; the first matching key wins.
     */
    val key: String
    val isTest: Boolean
    val environment: String
    val headers: List<Pair<String, String>>
        get() = listOf()

    /**
     * The backend address; the same value as appId.
     */
    val baseUrl: String
        get() = appId

    /** The address the credit pages' links are relative to: the backend address. */
    val creditBaseUrl: String
        get() = baseUrl
}
