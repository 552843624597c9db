/*
 * States of the registration info flow; only the load failure carries data, its throwable, so
 * every other state is a singleton object.
 */
package app.evmeren.registration

sealed class RegistrationInfoState {
    object Loading : RegistrationInfoState()
    data class FailedToLoadRegistrationInfo(val throwable: Throwable) : RegistrationInfoState()
    object Idle : RegistrationInfoState()
    object Initial : RegistrationInfoState()
    object Ready : RegistrationInfoState()
    object Registering : RegistrationInfoState()
    object Registered : RegistrationInfoState()
}
