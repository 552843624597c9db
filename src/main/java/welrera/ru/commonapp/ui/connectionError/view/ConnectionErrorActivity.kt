/*
 * Shows a connection error screen with a caption and a message taken from intent extras, plus a
 * close button that finishes the activity. onCreate inflates the binding before it fills the
 * views.
 */
package welrera.ru.commonapp.ui.connectionError.view

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import binding.ConnectionErrorBinding
import welrera.ru.baseComponent.BaseActivity
import security.PinRequirement

class ConnectionErrorActivity : BaseActivity(), PinRequirement {

    companion object {

        private const val extraCaption = "welrera.ru.commonapp.ui.connectionError.view.extra_caption"
        private const val extraMessage = "welrera.ru.commonapp.ui.connectionError.view.extra_message"
    }

    /**
     * This is assigned in onCreate, and reading it before then throws.
     */
    private lateinit var binding: ConnectionErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ConnectionErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Portrait is locked only below API 26 (Android O), and newer versions leave the
        // orientation unset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // A missing extra gives null, which leaves that text view empty.
        val caption = intent.getStringExtra(extraCaption)
        val message = intent.getStringExtra(extraMessage)

        binding.captionText.text = caption
        binding.messageText.text = message
        binding.closeButton.setOnClickListener {
            finish()
        }
    }
}
