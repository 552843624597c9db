/*
 * Lists the known server environments, each tied to a server address, a private stage name and a
 * public test staging name. findByServerAddress maps an address back to its constant, and UNKNOWN
 * serves as the fallback.
 */
package app.environment

enum class ServerEnvironment(
	val serverAddress: String,
	private val stageName: String,
	val testStagingName: String,
) {
	LOW(serverAddress = "https://dev.bank.example/", stageName = "dev", testStagingName = "low"),
	MID(serverAddress = "https://mw.internal.example/", stageName = "mid", testStagingName = "mid"),
	RC(
		serverAddress = "https://ass.bank.example/",
		stageName = "rc",
		testStagingName = "assembly",
	),
	UNKNOWN("", "unknown", "unknown"),
	;

	companion object {

		/**
		 * Compares exact strings against each constant's serverAddress in declaration order. A
		 * null address, or any address that differs even by a trailing slash, matches nothing and
		 * returns UNKNOWN.
		 */
		fun findByServerAddress(serverAddress: String?): ServerEnvironment {
			for (env in values()) {
				if (env.serverAddress == serverAddress) {
					return env
				}
			}
			return UNKNOWN
		}
	}

}
