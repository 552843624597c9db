/*
 * Shows a bottom sheet with a location point's details, read from its arguments through
 * DetailInfoArgs. onCreate gets the intent helper, then onCreateView inflates the binding and
 * calls bindDetails, which fills each row, sets the dividers through updateVisibility and offers a
 * map button. The binding exists only between onCreateView and onDestroyView.
 */
package welrera.ru.commonapp.ui.locationPoints.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.PointInfoScreenBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dispatch.IntentHelper
import welrera.ru.commonapp.app.CommonApplication.getComponent
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import app.resources.ResIdsTextual
import app.resources.ResourceIds2
import visibility.toVisibility

/**
 * Кастомная шторка с данными о точке
 */
internal class DetailInfoDialogFragment() : BottomSheetDialogFragment() {

    /**
     * Parsed once on first access; without arguments it is null and bindDetails skips every row.
     */
    private val lazyArgs =
        lazy { DetailInfoArgs.fromBundle(arguments) }
    private val args get() = lazyArgs.value
    private val mapClickListener = View.OnClickListener {
        // Every non-digit is removed before the number goes to openLink, so "+7 (900) 123-45-67"
        // becomes "79001234567".
        if (args?.phone != null && context != null) {
            var phone = args!!.phone!!
            // оставляем только цифры номера
            phone = phone.filter { it in '0'..'9' }
            val context = requireContext()
            intentStarter.openLink(context, phone)
        }
    }
    /**
     * Formatted as "lat,lon", for example "55.75,37.62".
     */
    private val lazyCoordinates = lazy { "${args?.latitude},${args?.longitude}" }
    private val coordinates get() = lazyCoordinates.value
    private lateinit var intentStarter: IntentHelper
    private var binding: PointInfoScreenBinding? = null

    private fun getBinding(): PointInfoScreenBinding = binding!!

    private fun buildMapIntent(): Intent {
        // Produces a geo URI such as geo:55.75,37.62?q=55.75,37.62(Shop), whose query labels the
        // point with its name.
        val uri = Uri.parse("geo:$coordinates?q=$coordinates(${args?.name})")
        return Intent(Intent.ACTION_VIEW, uri)
    }

    private fun bindDetails(view: View) {

        args?.let {
            bindText(getBinding().titleText, it.name)
            bindText(getBinding().firstPointInfo, it.address)
            bindText(getBinding().secondPointInfo, it.schedule)
            bindText(getBinding().thirdPointInfo, it.phone)
            // Only a present phone gets the listener that passes its digits to the intent helper.
            if (it.phone != null) {
                getBinding().thirdPointInfo.setClickListener(mapClickListener)
            }
            // The fourth row carries only the limited-mobility notice; a false flag passes null,
            // which hides the row.
            bindText(
                getBinding().fourthPointInfo,
                when {
                    it.isLimitedMobility -> getString(ResourceIds2.limited_mobility)
                    else -> null
                }
            )
            // Limit text drops the space after each line break, so "a\n b" is shown as "a\nb".
            bindText(getBinding().subtitleText, it.limit, isLimitText = true)

            updateVisibility(view, it)
        }

        // The map button is wired and shown only when checkImplicitIntent accepts the geo intent;
        // openMap repeats the check at tap time.
        if (intentStarter.checkImplicitIntent(requireContext(), buildMapIntent(), null)) {
            getBinding().closeButton.setOnClickListener(::openMap)
            getBinding().closeButton.show()
        } else {
            getBinding().closeButton.hide()
        }
    }

    private fun openMap(view: View) {
        val intent = buildMapIntent()
        if (intentStarter.checkImplicitIntent(requireContext(), buildMapIntent(), null)) {
            startActivity(intent)
        }
    }

    private fun updateVisibility(view: View, dialogArgs: DetailInfoArgs) {
        // Let info mean address, schedule or phone is set. Name, info and limit together show both
        // dividers. Name with exactly one of info or limit shows only the bottom one. Info and
        // limit without a name show only the top one. Any other mix hides both. Since fromBundle
        // turns a missing schedule into "", info is true for any args read from a Bundle.
        val (leftHorizontalLineVisibility, rightHorizontalLineVisibility) = with(dialogArgs) {
            when {
                name != null && (address != null || schedule != null || phone != null) && limit != null -> Pair(
                    View.VISIBLE,
                    View.VISIBLE
                )
                (name != null && (address != null || schedule != null || phone != null) && limit == null) || (name != null && (address != null || schedule != null || phone != null) == false && limit != null) -> Pair(
                    View.VISIBLE,
                    View.GONE
                )
                name == null && (address != null || schedule != null || phone != null) && limit != null -> Pair(
                    View.GONE,
                    View.VISIBLE
                )
                else -> Pair(View.GONE, View.GONE)
            }
        }
        getBinding().dividerBottom.visibility = leftHorizontalLineVisibility
        getBinding().dividerTop.visibility = rightHorizontalLineVisibility
        getBinding().thirdRowLayout.visibility = (dialogArgs.limit != null).toVisibility()
    }

    /**
     * Accepts only TextView or PointInfoView and throws IllegalArgumentException for any other
     * view; null text hides the view instead.
     */
    private fun bindText(view: View, text: String?, isLimitText: Boolean = false) {
        if (text != null) {
            val formattedText = if (isLimitText) text.replace("\n ", "\n") else text
            when (view) {
                is TextView -> view.text = formattedText
                is PointInfoView -> view.setText(formattedText)
                else -> throw IllegalArgumentException()
            }
        } else {
            view.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentStarter = getComponent().intentStarter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super.onCreateDialog builds the dialog for the theme to
        // apply.
        setStyle(ResIdsTextual.BottomSheetDialogTheme, ResIdsTextual.BottomSheetDialogTheme)

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PointInfoScreenBinding.inflate(inflater, container, false)
        bindDetails(getBinding().root)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Releases the views; getBinding throws until the next onCreateView.
        binding = null
        super.onDestroyView()
    }
}
