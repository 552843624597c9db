/*
 * Holds the editable details of one agent for a point, checks them, and sends them to PointApi to
 * create or update the agent. init must run first: it stores the point id and the agent. For a
 * null agent it starts from Agent.empty() and requests a generated password and secret key. The
 * setters replace agentDetails with updated copies, and saveDetails and createAgent check the
 * input before sending the current agent. Progress and generation status reach the view through
 * viewState, while one-off results such as input errors, generated values and finished saves go
 * out through events. Every request subscription is added to disposables, which onCleared
 * disposes.
 */
package welrera.ru.commonapp.ui.lorririo.agentDetails.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.points.PointApi
import app.logging.warnThrowable
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern
import welrera.ru.baseComponent.mvvm.SingleEventLiveData
import welrera.ru.utils.EmailValidator2
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import lorririo.Agent

internal class AgentDetailsViewModel(private val interactor: PointApi) : ViewModel() {
    private var pointId: String? = null
    private var agentDetails: Agent? = null
    /**
     * Needs at least one lowercase letter, one uppercase letter and one digit, only ASCII letters
     * and digits, and 8 or more characters.
     */
    private val passwordPattern: Pattern =
        Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}$")
    /**
     * Accepts only ASCII digits, 8 or more of them.
     */
    private val secretKeyPattern: Pattern = Pattern.compile("^[0-9]{8,}+$")

    private val mutableViewState = MutableLiveData<AgentDetailsViewState>()
    val viewState: LiveData<AgentDetailsViewState> = mutableViewState

    private val eventChannel = SingleEventLiveData<AgentDetailsAction>()
    val events: LiveData<AgentDetailsAction> get() = eventChannel

    private val disposables = CompositeDisposable()

    /**
     * Throws NullPointerException if read before init sets pointId, and currentAgent does the same
     * for agentDetails.
     */
    private val currentPointId
        get() = pointId!!
    private val currentAgent
        get() = agentDetails!!

    private fun updateState(
        data: MutableLiveData<AgentDetailsViewState>,
        update: AgentDetailsViewState.() -> AgentDetailsViewState
    ) {
        // With no state set yet, the update starts from the defaults, so copy(inProgress = true)
        // on first use gives inProgress true with both generation states Idle.
        val current = data.value ?: AgentDetailsViewState()
        data.value = current.update()
    }

    fun init(pointId: String, agentDetails: Agent?) {
        this.pointId = pointId
        this.agentDetails = agentDetails
        if (agentDetails == null) {
            // A new agent starts with a generated password and secret key.
            this.agentDetails = Agent.empty()
            // The generated values come back only as PasswordGenerated and SecretKeyGenerated
            // events, and these calls do not write them into agentDetails.
            generatePassword()
            generateSecretKey()
        }
    }

    fun setAcceptedTerms(acceptedTerms: Boolean) {
        // The terms checkbox value is stored in the agent's isActive field.
        agentDetails = currentAgent.copy(isActive = acceptedTerms)
    }

    fun setName(name: String) {
        agentDetails = currentAgent.copy(name = name)
    }

    fun saveDetails() {
        // Invalid input only emits the error events, and no request is sent.
        if (!validateInput()) return
        requestSaveDetails()
    }

    fun createAgent() {
        if (!validateInput()) return
        requestCreateAgent()
    }

    fun setPassword(password: String) {
        agentDetails = currentAgent.copy(password = password)
    }

    fun setPhone(phone: String) {
        agentDetails = currentAgent.copy(phone = phone)
    }

    fun setSecretKey(secretKey: String) {
        agentDetails = currentAgent.copy(secretKey = secretKey)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels pending create, update and generation subscriptions, so their
        // callbacks do not touch state after the ViewModel is cleared.
        disposables.dispose()
    }


    fun setEmail(email: String) {
        agentDetails = currentAgent.copy(email = email)
    }

    private fun requestCreateAgent() {
        updateState(mutableViewState) { this.copy(inProgress = true) }
        // Captures the agent before the call, so the success callback reports exactly what was
        // sent.
        val sentAgent = currentAgent
        interactor.createAgent(currentPointId, sentAgent)
            .applyCompletableSchedulers()
            .subscribe(
                { onCreateSuccess(sentAgent) },
                {
                    // On failure the error is only logged, progress is cleared and the view gets
                    // Idle.
                    warnThrowable(it)
                    updateState(mutableViewState) { this.copy(inProgress = false) }
                    eventChannel.value = AgentDetailsAction.Idle
                }
            )
            .also { disposables.add(it) }
    }

    private fun onCreateSuccess(sentAgent: Agent) {
        updateState(mutableViewState) { this.copy(inProgress = false) }
        // Reports the agent as it was sent, so edits made while the request ran are not included.
        eventChannel.value = AgentDetailsAction.AgentChanged(sentAgent, currentPointId)
    }

    private fun validateInput(): Boolean {
        // All five checks run before any event is sent, so each invalid field gets its own event
        // in the order name, email, phone, password, secret key.
        val name = validateName(currentAgent.name)
        val email = validateEmail(currentAgent.email)
        val phone = validatePhone(currentAgent.phone)
        val password = validatePassword(currentAgent.password)
        val secretKey = validateSecretKey(currentAgent.secretKey)
        if (
            name != null
            || email != null
            || phone != null
            || password != null
            || secretKey != null
        ) {
            name?.let { eventChannel.value = AgentDetailsAction.NameInvalid(name) }
            email?.let { eventChannel.value = AgentDetailsAction.EmailInvalid(email) }
            phone?.let { eventChannel.value = AgentDetailsAction.PhoneInvalid(phone) }
            password?.let { eventChannel.value = AgentDetailsAction.PasswordInvalid(password) }
            secretKey?.let { eventChannel.value = AgentDetailsAction.SecretKeyInvalid(secretKey) }
            return false
        } else {
            return true
        }
    }

    private fun validateEmail(email: String): InputError? {
        // An empty value gives Blank, and otherwise EmailValidator2 decides between valid (null)
        // and Unknown.
        return if (email.isEmpty()) {
            InputError.Blank
        } else {
            if (EmailValidator2.isValid(email)) {
                null
            } else {
                InputError.Unknown
            }
        }
    }

    private fun validateName(name: String): InputError? {
        return if (name.isEmpty()) {
            InputError.Blank
        } else {
            null
        }
    }

    private fun validatePassword(password: String): InputError? {
        // Checks run in order and the first failure wins: "abc" gives TooShort(8), "abcdefgh"
        // passes the length check but fails the pattern with Unknown, and "Abcdefg1" returns null.
        return when {
            password.isEmpty() -> InputError.Blank
            password.length < PASSWORD_MIN_LENGTH -> InputError.TooShort(
                PASSWORD_MIN_LENGTH
            )
            passwordPattern.matcher(password).matches().not() -> InputError.Unknown
            else -> null
        }
    }

    private fun validatePhone(phone: String): InputError? {
        return when {
            phone.isEmpty() -> InputError.Blank
            // A 14-character phone gives TooShort(15), and the content is not checked beyond its
            // length.
            phone.length < 15 -> InputError.TooShort(15)
            else -> null
        }
    }

    private fun validateSecretKey(secretKey: String): InputError? {
        return when {
            secretKey.isEmpty() -> InputError.Blank
            secretKey.length < SECRET_KEY_MIN_LENGTH -> InputError.TooShort(
                SECRET_KEY_MIN_LENGTH
            )
            // Length alone is not enough: "1234567a" passes the length check but fails the
            // digits-only pattern and gives Unknown.
            secretKeyPattern.matcher(secretKey).matches().not() -> InputError.Unknown
            else -> null
        }
    }

    private fun requestSaveDetails() {
        updateState(mutableViewState) { this.copy(inProgress = true) }
        // The update request uses the same snapshot as requestCreateAgent, so its success reports
        // the agent that was sent.
        val sentAgent = currentAgent
        interactor.updateAgent(currentPointId, sentAgent)
            .applyCompletableSchedulers()
            .subscribe(
                { onSaveSuccess(sentAgent) },
                {
                    warnThrowable(it)
                    updateState(mutableViewState) { this.copy(inProgress = false) }
                    eventChannel.value = AgentDetailsAction.Idle
                }
            )
            .also { disposables.add(it) }
    }

    private fun onSaveSuccess(sentAgent: Agent) {
        updateState(mutableViewState) { this.copy(inProgress = false) }
        eventChannel.value = AgentDetailsAction.AgentChanged(sentAgent, currentPointId)
    }

    fun generatePassword() {
        // Sets GeneratingState before the request. Success returns to IdleState and emits the
        // value, while failure emits Started and then sets FailedState.
        updateState(mutableViewState) { this.copy(passwordGenerationState = GenerationState.GeneratingState) }
        interactor.generatePassword(true, true, true, false, 8)
            .applySingleSchedulers()
            .subscribe(
                {
                    updateState(mutableViewState) { this.copy(passwordGenerationState = GenerationState.IdleState) }
                    eventChannel.value = AgentDetailsAction.PasswordGenerated(it)
                },
                {
                    warnThrowable(it)
                    eventChannel.value = AgentDetailsAction.Started
                    updateState(mutableViewState) { this.copy(passwordGenerationState = GenerationState.FailedState) }
                }
            )
            .also { disposables.add(it) }
    }

    fun generateSecretKey() {
        // Tracked apart from the password through secretKeyGenerationState. Failure emits
        // Cancelled and then sets FailedState.
        updateState(mutableViewState) { this.copy(secretKeyGenerationState = GenerationState.GeneratingState) }
        interactor.generatePassword(true, false, false, false, 8)
            .applySingleSchedulers()
            .subscribe(
                {

                    updateState(mutableViewState) { this.copy(secretKeyGenerationState = GenerationState.IdleState) }
                    eventChannel.value = AgentDetailsAction.SecretKeyGenerated(it)
                },
                {
                    warnThrowable(it)
                    eventChannel.value = AgentDetailsAction.Cancelled
                    updateState(mutableViewState) { this.copy(secretKeyGenerationState = GenerationState.FailedState) }
                }
            )
            .also { disposables.add(it) }
    }

    companion object {
        /**
         * Used both by the length check and by the TooShort error, so the reported minimum matches
         * the one enforced.
         */
        private const val PASSWORD_MIN_LENGTH = 8
        private const val SECRET_KEY_MIN_LENGTH = 8
    }
}
