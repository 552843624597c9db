/*
 * Implemented by the application context so that getFcmInjector can obtain the FCM service
 * injector.
 */
package di.push

interface GoogleAppComponentHolder {

    fun getInjector(): FcmServiceInjector

}
