/*
 * Shows the about screen: the app version, the date the app was last updated, a tappable
 * privacy-policy phrase and three social icons that open web links. When the view is created, the
 * fragment reads its package's last update time, formats it and hands it to AboutAppViewModel. The
 * view model answers with a ShowData event that also carries its fixed version string, and onEvent
 * routes that event to showVersionInfo. Tapping a social icon swaps it to its active drawable
 * before the link opens. On every resume, the view model's ShowSocialIcons event makes resetIcons
 * restore the inactive drawables.
 */
package welrera.ru.commonapp.ui.aboutApp

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import by.kirich1409.viewbindingdelegate.viewBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.utils.isHttpUrl

class AboutAppFragment : MvvmFragment<AboutAppEvent, Any, AboutAppViewModel>(R.layout.fragment_about_app) {

    override fun getViewModelClass(): Class<AboutAppViewModel> = AboutAppViewModel::class.java

    /**
     * The factory calls requireView, so the binding can only be read while the fragment has a
     * view.
     */
    private val binding by viewBinding(AboutAppBindingFactory())

    /**
     * ShowData comes from updateLastUpdateDate and ShowSocialIcons from refreshIcons in the view
     * model.
     */
    override fun onEvent(e: AboutAppEvent) {
        when(e) {
              is AboutAppEvent.ShowData -> showVersionInfo(e.versionName,e.applicationUpdateDate)            
              is AboutAppEvent.ShowSocialIcons -> resetIcons()            
        }
    }
    
        override fun onPrepare() {
                // Injects this fragment through the application component's about-screen injector.
                WelreraApplication.getComponent().aboutAppFragmentInjector().inject(this)
    }
    
        /**
         * Resetting on each resume restores any icon that a tap switched to active before the link
         * was opened.
         */
        override fun onResume() {
                super.onResume()
                viewModel.refreshIcons()
    }
    
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                setupToolbar()
                setupPrivacyLink()
                setupSocialLinks()
                // Starts the ShowData round trip through the view model; the version title is only
                // filled once that event comes back.
                loadLastUpdateDate()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Toolbar navigation acts as a back press through the host activity; if the fragment
            // is detached, nothing happens.
            activity?.onBackPressed()
        }
    }

    private fun setupPrivacyLink() = with(binding.privatePolicyFullText) {
        // Without LinkMovementMethod, the TextView would not deliver taps to the clickable span.
        movementMethod = LinkMovementMethod.getInstance()

        val fullText = SpannableString(getString(R.string.about_privacy_policy_full))
        val clickablePart = getString(R.string.about_privacy_policy_yellow)

        // The lambda passed with clickablePart opens the policy URL through openUrl, so it shares
        // the same http check and failure toast.
        fullText.setClickableLink(clickablePart) {
            openUrl(getString(R.string.about_privacy_policy_url))
        }

        text = fullText
    }

    private fun openUrl(url: String) {
        val urlUri = Uri.parse(url)
        // A link that isHttpUrl rejects is ignored silently, with no toast.
        if (url.isHttpUrl()) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, urlUri))
            } catch (e: Exception) {
                Toast.makeText(requireActivity(), e.message, Toast.LENGTH_LONG).show();
            }
        }
    }

    private fun showVersionInfo(
        versionName: String,
        applicationUpdateDate: String
    ) {
        with(binding) {
            titleText.text = resources.getString(R.string.about_app_version, versionName)
            // isBlank also treats a whitespace-only date as missing; the date view is then cleared
            // and hidden.
            if (applicationUpdateDate.isBlank()) {
                dateOFUpdateTextView.text = ""
                dateOFUpdateTextView.hide()
            } else {
                dateOFUpdateTextView.text = resources.getString(R.string.app_update, applicationUpdateDate)
            }
        }
    }

    // Puts back the inactive social icons that a click switched to the active ones
    private fun resetIcons() {
        with(binding) {
            closeIcon.setImageResource(R.drawable.ic_logo_vk)
            leadingIcon.setImageResource(R.drawable.ic_logo_ok)
            trailingIcon.setImageResource(R.drawable.ic_logo_tg)
        }
    }

    private fun loadLastUpdateDate() {
        // If context is null, packageManager in the chain is null too, so packageInfo is null and
        // no date is sent.
        val packageName = context?.packageName ?: ""
        val packageInfo : PackageInfo? = context?.packageManager?.getPackageInfo(packageName, 0)

        // Inside run, lastUpdateTime is read from the PackageInfo; the view model's reply fills in
        // both the version and the date.
        packageInfo?.run {
            val timeInMillis = lastUpdateTime
            val dateString = formatDate(timeInMillis)

            viewModel.updateLastUpdateDate(dateString)
        }
    }

    private fun formatDate(updateTimeMillis: Long): String {
        // Gives day, month and four-digit year joined by dots, using the device's default time
        // zone and locale.
        val output = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val date = Date(updateTimeMillis)

        return output.format(date)
    }

    /**
     * Each icon switches to its active drawable before its link opens; resetIcons undoes this on
     * the next resume.
     */
    private fun setupSocialLinks() {
        with(binding) {
            closeIcon.setOnClickListener {
                closeIcon.setImageResource(R.drawable.ic_logo_vk_active)
                openUrl("https://vk.com/example_company")
            }

            leadingIcon.setOnClickListener {
                leadingIcon.setImageResource(R.drawable.ic_logo_ok_active)
                openUrl("https://ok.ru/example_company")
            }

            trailingIcon.setOnClickListener {
                trailingIcon.setImageResource(R.drawable.ic_logo_tg_active)
                openUrl("https://t.me/example_company")
            }
        }
    }

    companion object
}
