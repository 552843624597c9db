// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves; the app uses its obfuscated names. Only the members this app calls; the code is
// written for this project.
// The app names these only as types, in interfaces of its own.
package cloud.galvenor.mobile_sdk.models.operation.response

/** A form configuration in the in-app response. */
class t_2

/** The in-app configuration response; a_2 is one in-app entry of it. */
class w_2 {
    class a_2
}

/** An in-app message in the response. */
class x_2
