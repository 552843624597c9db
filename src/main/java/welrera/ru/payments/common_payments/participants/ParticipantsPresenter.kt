/*
 * Loads the bank participants for a payment kind, caches each kind's list and pushes it to the
 * Moxy view state as a list, an empty state or a progress flag. The three private loaders share
 * one pending subscription, so starting any network load cancels the previous one, while a cached
 * list is shown at once with no request. The first attach loads the kind held in paymentType with
 * a progress indicator. Later attaches reload C2C and B2C only when their cache is still missing.
 * Search filters the current kind's cached list, and sortAndMarkSelected sets selection flags and
 * moves selected banks to the top.
 */
package welrera.ru.payments.common_payments.participants

import app.syrifen.BankIconMapper
import app.logging.errorThrowable
import app.obbeno.BankParticipant
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import participants.ParticipantsRepository
import payment.PaymentKind
import io.reactivex.disposables.Disposable

@InjectViewState
class ParticipantsPresenter(
    private val commonPaymentRepository: ParticipantsRepository,
    private val sbpParticipantMapper: BankIconMapper
) : BaseMvpPresenter<ParticipantsView>() {

    /**
     * Picks the list that attachView, filterParticipants and onFirstViewAttach work on; set it
     * before the first attach, since the initial load reads it.
     */
    var paymentType: PaymentKind = PaymentKind.PAYMENT_B2C
    /**
     * Stays null until a non-empty list arrives and is never set to an empty list, so null means
     * not loaded yet, empty or failed.
     */
    private var c2cParticipants: List<BankParticipant>? = null
    private var me2meParticipants: List<BankParticipant>? = null
    private var b2cParticipants: List<BankParticipant>? = null
    /**
     * Shared by all three loaders, so a new request of any kind disposes the pending one and only
     * the latest result reaches the view.
     */
    private var loadingDisposable: Disposable? = null
    /**
     * Filled by sortAndMarkSelected in its id-list mode; entries accumulate across calls, as
     * nothing here clears or deduplicates them.
     */
    val selectedParticipants = mutableListOf<BankParticipant>()

    /**
     * Shows the cached list if present; otherwise requests, maps through the icon mapper, then
     * caches and shows a non-empty result, sending the progress flag only when asked. The B2C and
     * C2C loaders repeat these steps with their own call and cache.
     */
    private fun loadMe2meParticipants(withLoadingIndicator: Boolean) {
        val loadedParticipants = me2meParticipants
        if (loadedParticipants != null) {
            viewState.showParticipants(loadedParticipants)
        } else {
            loadingDisposable.disposeIfNotDisposed()
            loadingDisposable = commonPaymentRepository.getMe2MeParticipants()
                .applySingleSchedulers()
                .doOnSubscribe {
                    if (withLoadingIndicator) {
                        viewState.showProgress(true)
                    }
                }
                .map { sbpParticipantMapper.toBankItems(it) }
                .subscribe(
                    {
                        // An empty or null mapped list is not cached, so the next call for this
                        // kind requests it again.
                        if (it.isNullOrEmpty()) {
                            viewState.showEmptyState()
                        } else {
                            me2meParticipants = it
                            viewState.showParticipants(it)
                        }
                    },
                    {
                        // A failed request also ends in the empty state and leaves the cache null.
                        viewState.showEmptyState()
                        errorThrowable(it)
                    }
                )
                .addDestroyableAlt()
        }
    }

    private fun loadB2cParticipants(withLoadingIndicator: Boolean) {
        val loadedParticipants = b2cParticipants
        if (loadedParticipants != null) {
            viewState.showParticipants(loadedParticipants)
        } else {
            loadingDisposable.disposeIfNotDisposed()
            loadingDisposable = commonPaymentRepository.getB2CParticipants()
                .applySingleSchedulers()
                .doOnSubscribe {
                    if (withLoadingIndicator) {
                        viewState.showProgress(true)
                    }
                }
                .map { sbpParticipantMapper.toBankItems(it) }
                .subscribe(
                    {
                        if (it.isNullOrEmpty()) {
                            viewState.showEmptyState()
                        } else {
                            b2cParticipants = it
                            viewState.showParticipants(it)
                        }
                    },
                    {
                        viewState.showEmptyState()
                        errorThrowable(it)
                    }
                )
                .addDestroyableAlt()
        }
    }

    private fun loadC2cParticipants(withLoadingIndicator: Boolean) {
        val loadedParticipants = c2cParticipants
        if (loadedParticipants != null) {
            viewState.showParticipants(loadedParticipants)
        } else {
            loadingDisposable.disposeIfNotDisposed()
            loadingDisposable = commonPaymentRepository.getC2CParticipants()
                .applySingleSchedulers()
                .doOnSubscribe {
                    if (withLoadingIndicator) {
                        viewState.showProgress(true)
                    }
                }
                .map { sbpParticipantMapper.toBankItems(it) }
                .subscribe(
                    {
                        if (it.isNullOrEmpty()) {
                            viewState.showEmptyState()
                        } else {
                            c2cParticipants = it
                            viewState.showParticipants(it)
                        }
                    },
                    {
                        viewState.showEmptyState()
                        errorThrowable(it)
                    }
                )
                .addDestroyableAlt()
        }
    }

    /**
     * With an id list, each matching participant is flagged and recorded and other flags stay
     * untouched. Otherwise a participant matching selectedParticipantId becomes the only selected
     * one, and with no match every flag stays as it was. Flags change on the passed objects and a
     * new sorted list is returned. Example: unflagged [A, B, C] with ids [C] gives [C, A, B], as
     * the stable sort keeps the rest in order.
     */
    fun sortAndMarkSelected(
        participants: List<BankParticipant>,
        selectedParticipantId: String?,
        selectedParticipants: List<String>?
    ): List<BankParticipant> =
        if (selectedParticipants != null) {
            participants.forEach { participant ->
                if (selectedParticipants.contains(participant.id)) {
                    participant.isSelected = true
                    this.selectedParticipants.add(participant)
                }
            }

            participants.sortedWith(DescendingOrderComparator())
        } else {
            val selectedParticipant = participants.firstOrNull { it.id == selectedParticipantId }
            if (selectedParticipant != null) {
                participants.forEach {
                    it.isSelected = false
                }
                selectedParticipant.isSelected = true
            }

            participants.sortedWith(AscendingOrderComparator())
        }

    fun loadParticipants(
        sbpPaymentType: PaymentKind,
        showLoadingIndicator: Boolean = false
    ) {
        when (sbpPaymentType) {
            PaymentKind.PAYMENT_B2C -> loadB2cParticipants(showLoadingIndicator)

            PaymentKind.PAYMENT_C2C -> loadC2cParticipants(showLoadingIndicator)

            PaymentKind.PAYMENT_ME2ME -> loadMe2meParticipants(showLoadingIndicator)

            else -> Unit
        }
    }

    override fun attachView(view: ParticipantsView) {
        super.attachView(view)

        // On every attach, C2C or B2C is reloaded without a progress indicator while its cache is
        // missing; other kinds are not reloaded here.
        when (paymentType) {
            PaymentKind.PAYMENT_C2C -> {
                if (c2cParticipants.isNullOrEmpty()) {
                    loadParticipants(paymentType)
                }
            }

            PaymentKind.PAYMENT_B2C -> {
                if (b2cParticipants.isNullOrEmpty()) {
                    loadParticipants(paymentType)
                }
            }

            else -> Unit
        }
    }

    /**
     * Upper-cases both the Russian name and the query for a case-insensitive substring match, so
     * "ab" finds "Cab"; an empty query keeps the whole list, and null is sent when the current
     * kind has not loaded.
     */
    fun filterParticipants(searchString: String) {
        val participants = when (paymentType) {
            PaymentKind.PAYMENT_B2C -> b2cParticipants

            PaymentKind.PAYMENT_C2C -> c2cParticipants

            PaymentKind.PAYMENT_ME2ME -> me2meParticipants
        }

        viewState.showSearchResults(participants?.filter {
            it.nameRu.uppercase().contains(searchString.uppercase())
        })
    }

    /**
     * The first attach loads the current kind with a progress indicator, or shows its cached list
     * straight away.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadParticipants(
            sbpPaymentType = paymentType,
            showLoadingIndicator = true
        )
    }
}
