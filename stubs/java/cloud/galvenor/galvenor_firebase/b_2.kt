// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves; the app uses its obfuscated names. Only the members this app calls; the code is
// written for this project.
package cloud.galvenor.galvenor_firebase

/** The Firebase push-service handler of the SDK; b_2.a_7 is its one instance. */
class b_2 private constructor() {
    val name: String = "firebase"

    companion object {
        @JvmField
        val a_7 = b_2()
    }
}
