/*
 * Lets the user choose an obdator from a list or, when allowed, return the text typed in search.
 * Callers build the arguments with createArgs or createArgsWithOptions, which wrap every option in
 * one ObdatorChooserSettings under a single key. The fragment reads those settings lazily, both to
 * create its presenter and to decide what the Done key does. Callers decode the returned Bundle
 * with getResult, which takes either the typed text or a serialized Obdator.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import app.resources.AppResources
import welrera.ru.bl.obdator.dataModel.Obdator

class ObdatorChooser : FragmentChooser() {
    companion object Args {
        /**
         * Under this key the result holds typed text, not a chosen obdator.
         */
        const val NO_RESULT = "noresult"
        private const val OBDATOR_CHOOSER_SETTINGS = "obdatorChooserSettings"

        @JvmStatic
        fun createArgs(paymentType: String?) = createArgsWithOptions(paymentType = paymentType)

        @JvmStatic
        fun createArgsWithOptions(
            paymentType: String? = null,
            myContactsOnly: Boolean? = null,
            isArbitraryInputEnabled: Boolean? = null,
            isThirdParty: Boolean = false
        ) = bundleOf(
            OBDATOR_CHOOSER_SETTINGS to ObdatorChooserSettings(
                paymentType,
                myContactsOnly,
                isArbitraryInputEnabled,
                isThirdParty
            )
        )

        @JvmStatic
        fun getResult(bundle: Bundle): Obdator {
            // Typed text is checked first, so it wins even if "result" is also present. The
            // Obdator built here has only its name set.
            return if (bundle.containsKey(NO_RESULT)) {
                Obdator().apply {
                    name = bundle.getString(NO_RESULT)
                }
            } else {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable("result", Obdator::class.java)
                else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("result") as? Obdator
                }) ?: throw IllegalArgumentException("Required value was null.")
            }
        }
    }

    /**
     * Read on first access and then cached, so arguments must already be set. Missing arguments or
     * a value of the wrong type give null, and the defaults below apply.
     */
    private val settings: ObdatorChooserSettings? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(
                    OBDATOR_CHOOSER_SETTINGS,
                    ObdatorChooserSettings::class.java
                )
            else {
                @Suppress("DEPRECATION")
                it.getSerializable(OBDATOR_CHOOSER_SETTINGS) as? ObdatorChooserSettings
            }
        }
    }

    override fun createPresenter(): ChooserPresenter {
        val presenterFactory = obdatorChooserPresenterFactory
        // With no settings the presenter gets an empty payment type and false for both flags.
        // isArbitraryInputEnabled is not passed to the presenter.
        return presenterFactory.create(
            settings?.paymentType.orEmpty(),
            settings?.myContactsOnly ?: false,
            isTaxThirdParty = settings?.isThirdParty ?: false
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Defaults to true when the settings or the flag are null, while the other flags default
        // to false.
        val isArbitraryInputEnabled = settings?.isArbitraryInputEnabled ?: true
        setDefaultText(getString(AppResources.obdatorChooserDefaultText))
        openSearch()
        binding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            // IME "Done" or a hardware Enter key press
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                // When typed input is disabled, Done or Enter is still consumed by returning true,
                // but nothing is sent back.
                if (isArbitraryInputEnabled) {
                    returnMessage(binding.searchEditText.text.toString())
                }

                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

}
