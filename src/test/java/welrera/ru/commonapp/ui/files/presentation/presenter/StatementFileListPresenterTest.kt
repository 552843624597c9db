package welrera.ru.commonapp.ui.files.presentation.presenter

import com.google.firebase.FirebaseApp
import files.view.FilesOneTimeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.HistoryComponents
import support.HistorySteps
import java.io.File

/** J086: the statements downloaded to the phone are listed, and deleting one updates the list. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StatementFileListPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private class Recorder : FilesOneTimeView {
        val calls = ArrayList<String>()
        override fun showProgress() {}
        override fun showFiles(files: List<File>) { calls += files.map { it.name }.sorted().joinToString(",", "files=") }
        override fun showError(throwable: Throwable) { calls += "error" }
        override fun showErrorOnce(throwable: Throwable) { calls += "deleteError" }
        override fun showMessageOnce() { calls += "deleted" }
    }

    @Test
    fun j086_downloadedStatementsAreListed_andADeletedOneLeavesTheList() {
        AppHarness.launch()
        // Building the presenter makes the file repository, which makes its cache folders.
        val presenter = HistoryComponents.statementFilesPresenter()
        val folder = File(RuntimeEnvironment.getApplication().cacheDir, "statements")
        val march = File(folder, "statement-2026-03.pdf").apply { writeText("%PDF-1.4 march") }
        File(folder, "statement-2026-04.xlsx").writeText("april")

        val view = Recorder().also { presenter.attachView(it) }
        AppHarness.until { view.calls.isNotEmpty() }
        assertEquals(listOf("files=statement-2026-03.pdf,statement-2026-04.xlsx"), view.calls)

        presenter.deleteFile2(march)
        AppHarness.until { view.calls.size >= 3 }
        assertEquals(listOf("deleted", "files=statement-2026-04.xlsx"), view.calls.drop(1))
        assertEquals(false, march.exists())
    }
}
