/*
 * Creates the flow objects for option actions and picks a class by option code. The code
 * "BelriTra" goes to the SelteVia classes, which also receive selteViaRepository. Every flow made
 * by one factory gets the same PublishSubject, so events from any flow reach each subscriber of
 * observeStatus. A PublishSubject does not replay, so a subscriber sees only the events emitted
 * after it subscribes.
 */
package welrera.ru.bl.options.impl

import android.content.res.Resources
import app.comet.OperationSource
import app.event.SettingsState
import repository.OptionsRepository as OptionsApiRepository
import app.options.flow.ConfirmationFlow
import app.options.flow.OptionEvent
import app.options.flow.OptionsFlowFactory
import app.options.flow.SmsCodeFlow
import io.reactivex.subjects.PublishSubject
import seltevia.api.BelriTraRepository
import java.util.Date

class OptionsInteractorFactory(
        private val resources: Resources,
        private val repository: OptionsApiRepository,
        private val optionActionCheckStatusMapper: OptionActionCheckStatusMapper,
        private val optionAccountProtectActionCheckStatusMapper: OptionActionStatusMapper,
        private val cometService: OperationSource,
        private val selteViaRepository: BelriTraRepository,
        private val session: SettingsState,
) : OptionsFlowFactory {

    /**
     * Created once per factory instance and shared by every flow it creates. Separate factory
     * instances do not share events.
     */
    private val stateSubject = PublishSubject.create<OptionEvent>()
    /**
     * Holds the same object as stateSubject rather than a read-only view, so callers of
     * observeStatus can also push events into it.
     */
    private val stateObservable = stateSubject

    override fun createSmsCodeFlow(optionCode: String, userId: String?): SmsCodeFlow {

        // Exact, case-sensitive match on "BelriTra". This branch is given no eventId, so userId is
        // not passed on; all other codes go to OptionActionImpl.
        if (optionCode == "BelriTra") {
            // This branch also takes session and selteViaRepository. It is the only path on which
            // both are passed together.
            return SelteViaDisconnectOption(
                    statusChangeEventSubject = stateSubject,
                    resources = resources,
                    cometService = cometService,
                    repository = repository,
                    optionActionCheckStatusMapper = optionActionCheckStatusMapper,
                    session = session,
                    selteViaRepository = selteViaRepository,
                    optionCode = optionCode
            )
        }

        // Every code except "BelriTra" lands here, including unknown or empty codes. It keeps
        // userId, which may be null.
        return OptionActionImpl(
                statusChangeEventSubject = stateSubject,
                resources = resources,
                cometService = cometService,
                optionActionCheckStatusMapper = optionActionCheckStatusMapper,
                repository = repository,
                session = session,
                optionCode = optionCode,
                userId = userId
        )
    }

    /**
     * Has no BelriTra branch and uses the second mapper, not optionActionCheckStatusMapper like
     * the other flows. It also takes no session.
     */
    override fun createConfirmation(optionCode: String, userId: String?, activeUntil: Date): ConfirmationFlow {
        // The same class is used for every option code. The activeUntil date is passed through
        // unchanged as activeUntilDate.
        return OptionActivationFlow(
                statusChangeEvents = stateSubject,
                resources = resources,
                cometService = cometService,
                optionActionCheckStatusMapper = optionAccountProtectActionCheckStatusMapper,
                repository = repository,
                optionCode = optionCode,
                userId = userId,
                activeUntilDate = activeUntil,
        )
    }

    /**
     * As in createSmsCodeFlow, "BelriTra" drops userId. Neither revoke flow is given the session.
     */
    override fun createRevokeFlow(optionCode: String, userId: String?): ConfirmationFlow {

        if (optionCode == "BelriTra") {
            // Receives selteViaRepository but, unlike SelteViaDisconnectOption, no session.
            return SelteViaOption(
                    statusChangeEventSubject = stateSubject,
                    resources = resources,
                    cometService = cometService,
                    repository = repository,
                    optionActionCheckStatusMapper = optionActionCheckStatusMapper,
                    selteViaRepository = selteViaRepository,
                    optionCode = optionCode
            )
        }

        // Used for every other code. It forwards userId as given, and null is allowed.
        return OptionActionFlow(
                statusChangeEventSubject = stateSubject,
                resources = resources,
                cometService = cometService,
                optionActionCheckStatusMapper = optionActionCheckStatusMapper,
                repository = repository,
                optionCode = optionCode,
                userId = userId
        )
    }

    /**
     * Returns the shared subject itself, so a subscriber gets events from every flow this factory
     * created.
     */
    override fun observeStatus(): PublishSubject<OptionEvent> = stateObservable

}
