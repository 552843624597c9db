package welrera.ru.commonapp.ui.chat.tasks.viewModel

import backend.ChatRoutes
import chat.tasks.item.ChatTaskItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.SbpComponents
import support.SbpSteps

/** J091: forwarding a file offers the open chats only (the chats list itself: ChatsFragmentTest). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TasksViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun topicsShown(filter: TasksFilter): List<String> {
        val seeded = AccountsSteps.client()
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Старый вопрос").status = "ClosedByClient"
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Выписка за ноябрь")
        val activity = SbpSteps.signIn(seeded)
        val viewModel = SbpComponents.tasksViewModel(activity)
        viewModel.setTaskFilter(filter)
        var state: TasksViewState? = null
        viewModel.getViewState().observeForever { state = it }
        AppHarness.until { state?.items?.any { it is ChatTaskItem } == true }
        check(state?.items?.any { it is ChatTaskItem } == true) { "no chats shown: loading=${state?.isLoadingTasks} retry=${state?.errorRetryAction} items=${state?.items}" }
        return state!!.items!!.filterIsInstance<ChatTaskItem>().map { it.amountInfo.caption }
    }

    @Test
    fun forwardingAFileOffersOnlyOpenChats() {
        assertEquals(listOf("Выписка за ноябрь"), topicsShown(TasksFilter(onlyOpenTasks = true)))
    }
}
