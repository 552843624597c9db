/*
 * Shows a generated acquiring statement in a web view and lets the user share it as an HTML file.
 * The statement variant comes from the "ARG_PARAMS" fragment argument; it is passed to the view
 * model factory and also picks the file name. Each state from the view model toggles the web view
 * and the loading view. A Succeeded state also loads the HTML and writes it to a file in the app's
 * external Documents folder. The share button later offers that file through a FileProvider URI.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import app.acquiring.AcquiringStatement
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentStatementWebviewBinding
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import statement.state.StatementState

class SytavelWebviewStatementFragment(

) : MvvmFragment<StatementSigningState, StatementState, SytavelWebviewStatementViewModel>(R.layout.fragment_statement_webview) {

    @Inject
    lateinit var viewModelAssistedFactory: SytavelWebviewStatementViewModel.Factory

    /**
     * Read lazily from the arguments that createArguments builds, so it is only valid once the
     * fragment holds them; a missing or wrongly typed value throws.
     */
    private val statementStep: AcquiringStatement by lazy {
        arguments
            ?.run {
                // From Android 13 the typed getSerializable overload is used; older releases fall
                // back to the untyped call plus a safe cast.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("ARG_PARAMS", AcquiringStatement::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    (getSerializable("ARG_PARAMS") as? AcquiringStatement)
                }
            }
            ?: throw IllegalStateException("Missing params in arguments.")
    }

    override fun getViewModelClass(): Class<SytavelWebviewStatementViewModel> =
        SytavelWebviewStatementViewModel::class.java

    val binding: FragmentStatementWebviewBinding by viewBinding(
        BindingFactory()
    )

    /**
     * The name comes from the statement subtype, so both variants write to distinct files, for
     * example the trade acquiring name for TradeAcquiring.
     */
    private val file: File by lazy {
        val fileName = when (statementStep) {
            is AcquiringStatement.InternetAcquiring -> getString(R.string.internet_acquiring_statement_file_name)
            is AcquiringStatement.TradeAcquiring -> getString(R.string.trade_acquiring_statement_file_name)
        }
        File(
            context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            fileName
        )
    }

    override fun onPrepare() {
        // viewModelAssistedFactory is a lateinit field injected here, and createViewModel reads
        // it, so this must run first or the access throws.
        WelreraApplication.getComponent().sytavelComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            navigationManager.navigateBack(this)
        }

        binding.backButton.setOnClickListener {
            shareFile()
        }
    }

    override fun createViewModel(): SytavelWebviewStatementViewModel {
        return ViewModelProvider(
            this,
            SytavelWebviewStatementViewModel.provideFactory(viewModelAssistedFactory, statementStep)
        ).get(getViewModelClass())
    }

    override fun onState(state: StatementState) {
        super.onState(state)

        when (state) {
            is StatementState.Succeeded -> {
                binding.webView.show()
                binding.loadingView.hide()
                // WebViewLoader hands the page to the web view as base64 data rather than as plain
                // text.
                WebViewLoader.load(binding.webView, state.html)
                binding.webView.settings.setBuiltInZoomControls(true)
                binding.webView.settings.setDisplayZoomControls(false)
                binding.webView.settings.setUseWideViewPort(true)
                binding.webView.settings.setLoadWithOverviewMode(true)
                // Each Succeeded state rewrites the file, so a later share sends the most recently
                // shown HTML.
                writeHtmlToFile(state.html)
            }
            is StatementState.Generating -> {
                binding.webView.hide()
                binding.loadingView.show()
            }
            is StatementState.Failed -> {
                binding.webView.hide()
                binding.loadingView.hide()
                showError(state.message)
            }
        }
    }

    /**
     * If the fragment has no activity, nothing is shown; a null message becomes an empty banner
     * text.
     */
    private fun showError(message: String?) {
        activity?.let {
            NotificationBanner(it).Builder().apply {
                setMessage(message.orEmpty())
                setType(NotificationBannerView.NotificationType.ERROR)
                show(true)
            }
        }
    }

    private fun writeHtmlToFile(htmlString: String) {
        try {
            // FileOutputStream replaces any earlier content, and use closes the stream even when
            // write throws; toByteArray encodes as UTF-8.
            FileOutputStream(file).use { fileOutputStream ->
                fileOutputStream.write(htmlString.toByteArray())
            }
        } catch (e: IOException) {
            e.printStackTrace()
            showError(e.message)
        }
    }

    private fun shareFile() {
        // Using the package name as the authority only works if the app declares a FileProvider
        // with that same authority.
        val fileUri: Uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName,
            file
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/html"
            putExtra(Intent.EXTRA_STREAM, fileUri)
        }.let {
            Intent.createChooser(it, getString(R.string.share_statement))
        }

        // The flag lets the app the user picks read the content URI without needing storage
        // permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context?.startActivity(shareIntent)
    }

    /**
     * Binding through requireView means the binding is only usable between view creation and
     * destruction.
     */
    class BindingFactory : (Fragment) -> FragmentStatementWebviewBinding {
        override fun invoke(fragment: Fragment): FragmentStatementWebviewBinding =
            FragmentStatementWebviewBinding.bind(fragment.requireView())
    }

    companion object {
        fun createArguments(statementStep: AcquiringStatement) = bundleOf("ARG_PARAMS" to statementStep)
    }
}
