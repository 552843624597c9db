/*
 * Dialog that shows one HTML-formatted text. newInstance stores the text in the arguments, and
 * onCreate reads it back into text. onCreateView then inflates the layout and renders it. The
 * binding exists only between onCreateView and onDestroyView.
 */
package ui.info

import app.ui.binding.TextLayoutBinding
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpAppCompatDialogFragment

class InfoDialogFragment : MvpAppCompatDialogFragment() {
    lateinit var text: String
    private var _binding: TextLayoutBinding? = null
    /**
     * Throws NullPointerException outside that window, so showHtmlText only works while the view
     * exists.
     */
    private val binding get() = _binding!!

    fun showHtmlText(info: String) {
        binding.text.text = Html.fromHtml(info)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // Arguments must be present, as newInstance sets them; a missing key yields an empty
            // string.
            text = it.getString(TEXT_KEY, "")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TextLayoutBinding.inflate(inflater, container, false)
        showHtmlText(text)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding drops the view references when the fragment outlives its view.
        _binding = null
        super.onDestroyView()
    }

    companion object {

        private const val TEXT_KEY = "text"

        fun newInstance(text: String): InfoDialogFragment {
            with(InfoDialogFragment()) {
                arguments = Bundle().apply {
                    putString(TEXT_KEY, text)
                }
                return this
            }
        }
    }
}
