/*
 * Builds one list row for an option, resolving its status, subtitle, default, connected and
 * description texts into fields at construction for the view holder to render with the currency
 * formatter. Subclasses change texts through the protected open resolve methods, which run during
 * base initialization. Description payload entries can add clickable spans that navigate to a
 * landing destination. Adapter identity comes from the option code, while equality compares the
 * whole option.
 */
package welrera.ru.commonapp.ui.tariffs.options.adapter

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import task.dto.MessagePayloadDto
import app.enums.AccountStatus
import app.option.model.Option
import welrera.ru.utils.CurrencyFormatter
import welrera.ru.utils.withRussianLocale
import navigation.NavigationCommand
import navigation.NavigationManager
import com.mikepenz.fastadapter.items.AbstractItem
import res.R

open class OptionItem(
  val option: Option,
  val context: Context,
  val onConnectClickListener: () -> Unit,
  val onDisconnectClickListener: () -> Unit,
  private val backendTextFormatter: CurrencyFormatter,
  val onAskQuestionClickListener: () -> Unit,
  val navController: NavController?,
  val navigationManager: NavigationManager
) : AbstractItem<OptionItem, OptionViewHolder>() {

  companion object

  // Link color from the theme attribute, falling back to the default color resource
  @ColorInt
  private fun colorOf(): Int {
    val typedValue = TypedValue()
    return if (context.theme.resolveAttribute(R.attr.optionLinkColor, typedValue, true)) {
      typedValue.data
    } else {
      ContextCompat.getColor(context, R.color.option_link)
    }
  }

  /**
   * Must stay above the text fields, since every resolve method reads it and field initializers
   * run in declaration order, subclass overrides included.
   */
  val resources: Resources = context.withRussianLocale().resources

  val statusText: CharSequence = resolveStatus()

  val subtitle: CharSequence = emptyText()

  val defaultText: CharSequence = resolveDefaultText()

  val connectedText: CharSequence = resolveConnectedText()

  val linkedText: CharSequence = buildLinkedText()

  /**
   * Connectable needs a shown button and no disconnect button; e.g. showButton true with
   * showDisconnectButton true gives isConnectable false and isConnected true.
   */
  val isConnectable = option.showButton && !option.showDisconnectButton
  val isConnected = option.showDisconnectButton

  /**
   * A null payload leaves the description plain; the payload is a nested list and each inner entry
   * may add one span.
   */
  private fun buildLinkedText(): CharSequence {
    return SpannableString(option.description)
      .apply {
        option.descriptionPayload?.forEach {
          it.forEach { payload -> addLinkSpan(payload) }
        }
      }
  }

  private fun SpannableString.addLinkSpan(messagePayloadDto: MessagePayloadDto) {
    // Only payloads of this one type get a span; any other type is skipped.
    if (messagePayloadDto.type == "OpenLandingBelriTra") {
      val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
          navigationManager.navigate(
            NavigationCommand(
              navController,
              R.id.white_biz_landing
            )
          )
        }

        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.color = colorOf()
        }
      }
      // The span covers [start, start + length), e.g. start 5, length 4 spans chars 5–8. A
      // range outside the description makes setSpan throw.
      this.setSpan(
        clickableSpan,
        messagePayloadDto.start,
        messagePayloadDto.start + messagePayloadDto.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }

  override fun getViewHolder(v: View): OptionViewHolder {
    return OptionViewHolder(v, backendTextFormatter)
  }

  /**
   * Context and listeners are ignored, so items built for equal options compare equal even with
   * different callbacks.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OptionItem) return false
    return option == other.option
  }

  /**
   * The id depends only on the option code, so a row keeps its id when other option fields change.
   */
  override fun getIdentifier(): Long {
    return option.code.hashCode().toLong()
  }

  /**
   * The view type is the layout, so subclasses that keep status_card share one view type.
   */
  override fun getType(): Int {
    return getLayoutRes()
  }

  override fun getLayoutRes(): Int {
    return R.layout.status_card
  }

  protected open fun resolveDefaultText(): CharSequence {
    return resources.getString(R.string.option_default_text)
  }

  protected open fun resolveConnectedText(): CharSequence {
    return resources.getString(R.string.option_connected_text)
  }

  /**
   * The subtitle stays empty unless a subclass overrides this.
   */
  protected open fun emptyText(): CharSequence {
    return ""
  }

  /**
   * Only Suspended and WaitingForPayment get a label; every other status, Connected included,
   * yields an empty string.
   */
  protected open fun resolveStatus(): CharSequence {
    return when (option.status) {
      AccountStatus.Suspended -> {
        resources.getString(R.string.home_accounts_status_tarif)
      }
      AccountStatus.WaitingForPayment -> {
        resources.getString(R.string.home_accounts_status_pay_commission)
      }
      else -> {
        ""
      }
    }
  }
}
