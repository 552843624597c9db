/*
 * Keeps company blocking states in step with operation events while the lifecycle is started.
 * Between ON_START and ON_STOP, events from archivedOperations are filtered to confirmation and
 * company-signer events. Signer events are then checked against the block signature state fetched
 * from debtsApi. Each remaining event becomes new BlockingInfo for the companies it targets; each
 * one is saved through companyService and pushed into a shared PublishSubject. Observers from
 * getBlocksState first get the active company's current blocks, then every update pushed after
 * they subscribe.
 */
package welrera.ru.bl.account.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.di.factory.BlockType
import app.company.blocking.BlockingInfo
import app.company.blocking.Company
import app.business.BlockSedsDto
import app.business.BlocksDataDto
import app.comet.BasePayload
import app.comet.CompanySignerPayload
import app.comet.ConfirmationPayload
import app.comet.OperationSource
import app.comet.SignerPayload
import app.company.CompanyBlocksManager
import app.company.CompanyBlocksState
import app.company.CompanyService
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.PublishSubject
import logging.warn
import welrera.ru.repository.account.IDebtsApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CompanyBlocksManagerImpl(
        private val cometService: OperationSource,
        private val companyService: CompanyService,
        private val debtsApi: IDebtsApi
) : CompanyBlocksManager {

    /**
     * Holds the event pipeline built in onStart; it is null while stopped, so no updates are
     * produced then.
     */
    private var subscription: Disposable? = null
    /**
     * One subject is shared by every state observer; it keeps no history, so updates pushed before
     * someone subscribes are never replayed to them.
     */
    private var blocksSubject: PublishSubject<BlockingInfo> = createSubject()

    private fun createSubject(): PublishSubject<BlockingInfo> = PublishSubject.create()

    inner class CompanyBlocksServiceImpl : CompanyBlocksState {

        // Each subscription runs subscribeAndEmit anew, so every observer gets its own seed value
        // followed by live updates.
        override fun observeBlocks(): Observable<BlockingInfo?> {
            return Observable.create { emitter -> subscribeAndEmit(emitter) }
        }

        private fun subscribeAndEmit(emitter: ObservableEmitter<BlockingInfo?>) {
            // The seed is the active company's stored blocks; if there is no active company, the
            // observer starts with the first live update instead.
            companyService.getActiveCompany()?.let { emitter.onNext(it.blocks) }
            blocksSubject
                    .subscribe(
                            { emitter.onNext(it) },
                            { emitter.onError(it) },
                            { emitter.onComplete() }
                    )
                    .let { emitter.setDisposable(it) }
        }

    }

    override fun getBlocksState(): CompanyBlocksState = CompanyBlocksServiceImpl()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Errors are only logged; errors from the inner event stream are already logged in
        // subscribeToEvents and never reach this emitter.
        subscription = Observable.create<BlockingInfo> { emitter -> subscribeToEvents(emitter) }
                .subscribe({ blocksSubject.onNext(it) }, { warn(it) })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // The isDisposed check and the reset to null let onStop run repeatedly without effect, and
        // make onStart build a fresh pipeline.
        subscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        subscription = null
    }

    private fun subscribeToEvents(emitter: ObservableEmitter<BlockingInfo>) {
        val compositeDisposable = CompositeDisposable().apply {
            addAll(
                    cometService.archivedOperations
                            .transformEvents()
                            .subscribe(
                                    { emitBlocks(emitter, it, extractCompanyIds(it)) },
                                    { warn(it) }
                            )
            )
        }

        // Handing the composite to the emitter means disposing the outer subscription in onStop
        // also disposes the archivedOperations subscription.
        emitter.setDisposable(compositeDisposable)
    }

    /**
     * Signer events pass the filter only when isCompanySigner is set; other payload types are
     * dropped before flatMap expands them.
     */
    private fun Observable<BasePayload>.transformEvents(): Observable<BasePayload> = this
            .compose { upstream ->
                upstream
                        .filter { event ->
                            when (event) {
                                is ConfirmationPayload -> true
                                is SignerPayload -> event.isCompanySigner
                                is CompanySignerPayload -> event.isCompanySigner
                                else -> false
                            }
                        }
                        .flatMap { expandEvent(it) }
            }

    // Signer events pass on only when the current block signature state matches them.
    private fun expandEvent(event: BasePayload) = when (event) {
        is SignerPayload -> fetchBlockSeds().filter { !it.isSuspicious }.map { event }
        is CompanySignerPayload -> fetchBlockSeds().filter { it.isSuspicious }.map { event }
        else -> Observable.just(event)
    }

    /**
     * Signer events with null signers give an empty list, which emitBlocks treats as "apply to
     * every company".
     */
    private fun extractCompanyIds(event: BasePayload): List<String> = when (event) {
        is ConfirmationPayload -> listOf(event.data.companyId)
        is SignerPayload -> event.signers.orEmpty()
        is CompanySignerPayload -> event.signers.orEmpty()
        else -> emptyList()
    }

    /**
     * A failed request is logged and replaced by emptySignature's value, so the event stream keeps
     * running instead of ending with an error.
     */
    private fun fetchBlockSeds(): Observable<BlockSedsDto> = debtsApi
            .getBlockSeds()
            .doOnError { warn(it) }
            .onErrorReturn { emptySignature(it) }
            .toObservable()

    /**
     * The fallback is built from fixed arguments, whatever the error was.
     */
    private fun emptySignature(it: Throwable): BlockSedsDto = BlockSedsDto(null, false)

    private fun emitBlocks(
            emitter: ObservableEmitter<BlockingInfo>,
            event: BasePayload,
            companyIds: List<String>
    ) {
        // For example, ids ["A"] with companies A and B update only A, while an empty id list
        // updates both. If getCompaniesList returns null, nothing is saved or emitted.
        companyService
                .getCompaniesList()
                // An empty id list applies the event to every company.
                ?.filter { company -> companyIds.isEmpty() || companyIds.contains(company.id) }
                ?.let { companies ->
                    when (event) {
                        is ConfirmationPayload -> buildDailyLimitUpdates(companies, event)
                        is SignerPayload -> buildSuspiciousUpdates(companies, isRemoveRole = false)
                        is CompanySignerPayload -> buildSuspiciousUpdates(companies, isRemoveRole = true)
                        else -> emptyList()
                    }
                }
                ?.forEach { update ->
                    companyService.updateMoneyBox(update.first, update.second)
                    // The value is saved first, so the stored blocks are already updated when
                    // observers receive the emitted value.
                    emitter.onNext(update.second)
                }
    }

    /**
     * For example, if the limit is reached and yearDayOfReset is 120, the company ends with
     * exactly one POD_FT_DAILY_LIMIT entry whose themeId is "120". If it is not reached, every
     * entry of that type is dropped.
     */
    private fun buildDailyLimitUpdates(
            companies: List<Company>,
            event: ConfirmationPayload
    ): List<Pair<String, BlockingInfo>> = companies.map { company ->
        val boxBlockingInfo = if (event.data.isLimitReached) {
            // Any existing entry of this type is removed first, so the block appears once with
            // the latest data.
            company.blocks.withoutBlock(BlockType.POD_FT_DAILY_LIMIT).withAddedBlock(
                    blockType = BlockType.POD_FT_DAILY_LIMIT,
                    blockData = BlocksDataDto(
                            blockType = BlockType.POD_FT_DAILY_LIMIT.blockType,
                            themeId = event.data.yearDayOfReset?.toString(),
                            isMainTheme = false
                    )
            )
        } else {
            company.blocks.withoutBlock(BlockType.POD_FT_DAILY_LIMIT)
        }

        Pair(
                company.id,
                boxBlockingInfo
        )
    }

    /**
     * When isRemoveRole is true, a SUSPICIOUS block is added to each company. When it is false,
     * every SUSPICIOUS entry is removed.
     */
    private fun buildSuspiciousUpdates(
            companies: List<Company>,
            isRemoveRole: Boolean
    ): List<Pair<String, BlockingInfo>> = companies.map { company ->

        val businessBlockingInfo = if (isRemoveRole) {
            // The clear and refresh calls sit inside map, so they run once per company in the
            // list.
            companyService.clearCompanies()

            with(BlockType.SUSPICIOUS) {
                company.blocks.withAddedBlock(
                        blockType = this,
                        blockData = BlocksDataDto(
                                blockType = this.blockType,
                                themeId = null,
                                isMainTheme = false
                        )
                )
            }
        } else {
            companyService.refreshCompanies()
            company.blocks.withoutBlock(BlockType.SUSPICIOUS)
        }
        Pair(
                company.id,
                businessBlockingInfo
        )
    }

    /**
     * Entries are matched by their blockType string in both lists; the copies leave the receiver's
     * lists untouched and a new BlockingInfo is returned.
     */
    private fun BlockingInfo.withoutBlock(blockType: BlockType): BlockingInfo {
        val blocks = this.blocks.toMutableList().apply { removeAll { it.blockType == blockType.blockType } }
        val blocksData = this.blocksData.toMutableList().apply { removeAll { it.blockType == blockType.blockType } }

        return BlockingInfo(
                companyId = this.companyId,
                blocks = blocks,
                blocksData = blocksData
        )
    }

    /**
     * Appends without checking for an existing entry of the same type, so callers that want a
     * single entry call withoutBlock first.
     */
    private fun BlockingInfo.withAddedBlock(blockType: BlockType, blockData: BlocksDataDto): BlockingInfo {
        val blocks = this.blocks.toMutableList().apply { add(blockType) }
        val blocksData = this.blocksData.toMutableList().apply { add(blockData) }

        return BlockingInfo(
                companyId = this.companyId,
                blocks = blocks,
                blocksData = blocksData
        )
    }

}
