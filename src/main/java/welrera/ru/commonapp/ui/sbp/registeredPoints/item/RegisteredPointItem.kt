/*
 * Builds a list row for a registered point showing its name, address, merchant category, linked
 * bank account and a connection state that depends on the SBP service type. Internet acquiring and
 * modulkassa always show the connected group. QR pay shows it only when the point's device is
 * attached, and otherwise shows a QR pay hint whose visibility follows qrPayAvailable. The info
 * view, QR button and lorririo label are exposed by getters so the caller can attach click
 * handling, and unbindView resets the fields bindView writes.
 */
package welrera.ru.commonapp.ui.sbp.registeredPoints.item

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.retail.DeviceStatus
import app.retail.RegisteredEvmeRen
import app.retail.SbpService
import app.ui.binding.ProfileDetailsBinding
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr

class RegisteredPointItem(private val point: RegisteredEvmeRen,
                          private val qrPayAvailable: Boolean,
                          private val lorririoAvailable: Boolean): AbstractItem<RegisteredPointItem, RegisteredPointItem.RegisteredPointViewHolder>() {
    override fun getLayoutRes(): Int = ResIdsPrimary.itemRegisteredPoint
    override fun getIdentifier(): Long = point.hashCode().toLong()

    override fun getType(): Int = ResourceIds.registeredPointItem

    fun getPoint(): RegisteredEvmeRen {
        return point
    }

    override fun getViewHolder(v: View): RegisteredPointViewHolder {
        return RegisteredPointViewHolder(v)
    }

    class RegisteredPointViewHolder(itemView: View): FastAdapter.ViewHolder<RegisteredPointItem>(itemView) {
        private val binding = ProfileDetailsBinding.bind(itemView)
        private val pointNameView = binding.titleText
        private val addressView = binding.subtitleText
        private val categoryView = binding.amountText
        private val connectedGroup = binding.detailsContainer
        private val connectedInfoView = binding.statusText
        private val bankAccountView = binding.dateText
        private val infoView = binding.descriptionText
        private val showQrButton = binding.actionButton
        private val lorririoView = binding.footerText

        fun getInfoView(): TextView {
            return infoView
        }
        fun getShowQrButton(): Button {
            return showQrButton
        }
        fun getLorririoView(): TextView {
            return lorririoView
        }
        override fun bindView(item: RegisteredPointItem, payloads: List<Any>) {
            pointNameView.text = item.getPoint().name
            addressView?.text = item.getPoint().address
            val subCategory = item.getPoint().merchantCategoryCode
            // Formats the category as its name followed by the code, e.g. a category named Grocery
            // with code 5411 gives "Grocery (MCC 5411)"; a missing category gives an empty string.
            categoryView.text = subCategory?.let { "${it.name} (MCC ${it.code})" } ?: ""
            // infoView is shown up front because the QR pay branch may have set it INVISIBLE on a
            // previous binding of this reused holder.
            infoView.show()
            // For any other type no branch runs, so the connected group and info text keep their
            // previous state, cleared by unbindView if it ran.
            when(item.getPoint().type){
                SbpService.INTERNET_ACQUIRING -> {
                    connectedGroup.show()
                    connectedInfoView.text = itemView.context.getString(ResourceIds2.pointConnectedInternetAcquiring)
                    infoView.setText(ResourceIds2.pointConnectedInfo)
                }
                SbpService.QR_PAY -> {
                    // The lorririo label needs both a LorriRio registration and the feature being
                    // available. INVISIBLE rather than GONE keeps its space in the layout.
                    val forcedLorririo = item.getPoint().hasLorriRioRegistration && item.lorririoAvailable
                    lorririoView.visibility = forcedLorririo.visibleOr(View.INVISIBLE)
                    // device may be null; a null device, like any status other than ATTACHED,
                    // falls to the hint branch.
                    if (item.getPoint().device?.status == DeviceStatus.ATTACHED) {
                        connectedGroup.show()
                        connectedInfoView.text = itemView.context.getString(ResourceIds2.pointConnectedQrDevice)
                        infoView.setText(ResourceIds2.pointConnectedInfo)
                    } else {
                        // INVISIBLE keeps the hint's space reserved when QR pay is unavailable.
                        infoView.visibility = item.qrPayAvailable.visibleOr(View.INVISIBLE)
                        connectedGroup.hide()
                        infoView.setText(ResourceIds2.pointQrPayInfo)
                    }
                }
                SbpService.MODULKASSA -> {
                    connectedGroup.show()
                    connectedInfoView.text = itemView.context.getString(ResourceIds2.pointConnectedModulkassa)
                    infoView.setText(ResourceIds2.pointConnectedInfo)
                }
                else -> {}
            }
            // With a bank account the view shows category and masked number, e.g. "Current
            // (**1234)"; without one the elvis branch hides it.
            item.getPoint().bankAccount?.let { bankAccount ->
                bankAccountView.show()
                bankAccountView.text = "${bankAccount.category} (${bankAccount.maskedNumber})"
            } ?: bankAccountView.hide()
        }

        override fun unbindView(item: RegisteredPointItem) {
            pointNameView.text = ""
            addressView?.text = ""
            categoryView.text = ""
            connectedGroup.hide()
            connectedInfoView.text = ""
            infoView.text = ""
            bankAccountView.hide()
            bankAccountView.text = ""
            // bindView never sets this listener. Callers attach it through getLorririoView, so it is
            // cleared here before the holder is reused.
            lorririoView.setOnClickListener(null)
            // INVISIBLE matches the hidden state bindView uses, so the label keeps its space
            // between bindings.
            lorririoView.visibility = View.INVISIBLE
        }
    }
}
