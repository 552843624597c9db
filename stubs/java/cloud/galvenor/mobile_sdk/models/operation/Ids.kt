// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves; the app uses its obfuscated names. Only the members this app calls; the code is
// written for this project.
package cloud.galvenor.mobile_sdk.models.operation

/** Customer identifiers by system name, for example "crmid". */
class Ids(ids: Array<Pair<String, String?>>) {
    val values: Map<String, String?> = ids.toMap()
}
