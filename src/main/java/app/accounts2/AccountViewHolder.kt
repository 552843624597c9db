/*
 * Fills one account-list row from an AccountItem. bindView picks a single mode in a fixed order: a
 * real account (bindAccount), then a card awaiting activation (bindCardActivation), then the
 * market-card tile (showMarketCard). Each mode shows, hides and recolours views of one shared
 * DetailCardBinding. unbindView clears texts, drawables and colours and resets the visibility of
 * the title, number, bank icon, info and card views, so a recycled row starts from those defaults.
 * Card-image clicks hand the account's card list to the item's cardClickListener.
 */
package app.accounts2

import com.mikepenz.fastadapter.FastAdapter
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.card2.CardForActivationDto
import app.card2.CardStatus
import app.card2.PaymentSystem
import app.glide.ImageLoader
import app.resources.ResIdsAttrs
import app.resources.ResIdsColors
import app.resources.ResIdsDrawables
import app.resources.ResIdsStrings
import app.resources.ResIdsTextual
import app.ui.binding.DetailCardBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import welrera.ru.commonapp.customView.renriVanView.CardDesignMapper
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.design.extensions.clearDrawables
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import welrera.ru.repository.bankaccounts.datamodel.CardDesign
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.dpToPx
import java.util.Locale

class AccountViewHolder(itemView: View) : FastAdapter.ViewHolder<AccountItem>(itemView) {

    /**
     * Bound once per holder from itemView; every view reference below comes from it and is reused
     * across binds.
     */
    private val binding = DetailCardBinding.bind(this.itemView)

    private val accountTitleView = binding.accountTitleTextView
    private val accountNumberView = binding.accountNumberTextView
    private val amountView = binding.accountAmountTextView
    private val importantInfoView = binding.importantAccountInformationText

    /**
     * Loads the bank icon before anything else, then returns early when there is no account. It
     * sets the title, masked number and balance. It then applies one extra block, chosen by the
     * first condition that holds: bank present, physical account, canceled suspension, active
     * block, secondary cards, any cards, primary cards; otherwise the info line is hidden.
     */
    private fun bindAccount(
        accountListData: AccountListData, item: AccountItem
    ) {

        loadBankIcon(accountListData)

        val account = accountListData.account ?: return

        // Only the first card's design is used; no cards or a null design falls back to
        // CardDesign.UNKNOWN, which then drives the title, card image and text colour below.
        val mirCardDesign = account.cards?.firstOrNull()?.cardDesign ?: CardDesign.UNKNOWN

        // A MIR_SELLER design replaces the account name with the market-card title and forces the
        // title visible.
        if (mirCardDesign == CardDesign.MIR_SELLER) {
            accountTitleView.show()
            accountTitleView.setText(itemView.context.getString(ResIdsStrings.marketCardTitle))
        } else {
            accountTitleView.text = account.accountName
        }

        accountNumberView.text = BankAccount.getMaskedNumber(account.number)
        val colorTextPrimary = MenuUtils.resolveThemeColor(itemView.context, ResIdsAttrs.accountNumberColor)

        accountNumberView.setTextColor(colorTextPrimary)

        // Shown balance is effectiveBalance minus reservedForPayments; for example, 1000 effective
        // with 250 reserved shows 750.
        val amount = account.effectiveBalance - account.reservedForPayments!!

        amountView.text = MoneyFormatter.formatWithCurrencySymbol(
            amount, account.currency, true
        )

        val mBank = accountListData.bank

        // With a bank attached, the bank icon is shown and updateObbenoAmount takes over the title
        // and number views; it hides the number and may turn the title into the sync-error
        // message.
        if (mBank != null) {
            binding.bankIcon.show()

            // This replaces the amount written above, and the amount moves to
            // accountAmountObbeno.
            binding.accountAmountTextView.text = mBank.name

            binding.accountAmountObbeno.text = MoneyFormatter.formatWithCurrencySymbol(
                amount, account.currency, true
            )

            updateObbenoAmount(accountListData)
            binding.accountAmountObbeno.show()
        } else if (account.isPhysical) { // Физ лица

            if (mirCardDesign == CardDesign.MIR_SELLER) {
                accountTitleView.text = itemView.context.getString(ResIdsStrings.marketCardTitle)
            }

            //+shape
            val textColor = CardDesignMapper.getDesignTextColor(mirCardDesign)
            // The value from getDesignTextColor goes to setImageResource and the one from
            // getDesignAccentColor to ContextCompat.getColor, so here they serve as a drawable id
            // and a colour id respectively.
            val background = CardDesignMapper.getDesignAccentColor(mirCardDesign)

            binding.cardView.show()
            binding.cardImage.setImageResource(textColor)
            binding.cardImage.show()
            binding.cardAmount.hide()
            binding.maskCardNumberText.show()
            binding.maskCardNumberText.setTextColor(ContextCompat.getColor(itemView.context, background))
            // No card or no last four gives an empty string, which is still passed through
            // getMaskedNumber.
            val panLast = (account.cards?.getOrNull(0)?.cardPanLastFour ?: "")
            val masked = BankAccount.getMaskedNumber(panLast)
            binding.maskCardNumberText.text = masked

            // Tapping the image forwards the account's whole card list, not only the first card.
            binding.cardImage.setOnClickListener {
                onCardClicked(item, it)
            }
            //-shape
            if (account.hasActiveBlock()) {
                showCardLimitStatus(account.hasActiveZeroBlock())
            } else {
                importantInfoView.hide()
            }

        } else if (account.suspensionWasCanceled == true) {

            // Reached only when suspensionWasCanceled is exactly true (null counts as false) and
            // the account has no bank and is not physical. It takes priority over the block,
            // secondary-card and card checks below.
            showBlockedStatus()

        } else if (account.hasActiveBlock()) {

            // Zero-limit blocks get their own message; both variants share the limit colour and
            // icon.
            showCardLimitStatus(account.hasActiveZeroBlock())

        } else if (account.secondaryCards.isNotEmpty()) {

            // Virtual cards are dropped first, so showPendingCards counts only physical ones. If
            // all are virtual, the list is empty and the singular text gets an empty last four.
            showPendingCards(account.secondaryCards.filter { !it.isVirtual })

        } else if (account.hasCards()) {
            // An empty card list shows nothing here
            if (account.cards?.size != 0) {
                //+shape
                val cardsSize = account.cards?.size.toString()
                val textColor = CardDesignMapper.getDesignTextColor(mirCardDesign)
                binding.cardView.show()
                binding.cardImage.setImageResource(textColor)

                // The count is inserted as text, e.g. three cards give "3" in the cardsCount
                // string.
                binding.cardAmount.text = itemView.resources.getString(ResIdsStrings.cardsCount, cardsSize)

                // The masked-number colour follows the image the design mapped to: the special
                // card image gets specialCardTextColor, and every other image gets cardTextColor.
                val colorTextAccent = if (textColor == ResIdsDrawables.specialCardImage) {
                    ResIdsColors.specialCardTextColor
                } else {
                    ResIdsColors.cardTextColor
                }

                binding.cardAmount.show()
                binding.cardImage.show()
                binding.maskCardNumberText.show()
                binding.maskCardNumberText.setTextColor(ContextCompat.getColor(itemView.context, colorTextAccent))

                val panLast = (account.cards?.getOrNull(0)?.cardPanLastFour ?: "")
                val masked = BankAccount.getMaskedNumber(panLast)
                binding.maskCardNumberText.text = masked

                binding.cardImage.setOnClickListener {
                    onCardClicked(item, it)
                }
                //-shape
            }
        } else if (account.primaryCards.isNotEmpty()) {

            // Same virtual-card filtering as the secondary-card case, feeding the awaiting-card
            // message.
            showAwaitingCards(account.primaryCards.filter { !it.isVirtual })
        } else {
            importantInfoView.hide()
        }
    }

    /**
     * Reads the cards through item.accountData at click time rather than capturing them; does
     * nothing when no listener is set.
     */
    private fun onCardClicked(item: AccountItem, it: View?) {

        item.cardClickListener?.invoke(item.accountData?.account?.cards)

    }

    /**
     * Same lookup as onCardClicked, but forwards to obbenoClickListener.
     */
    private fun onObbenoClicked(item: AccountItem, it: View?) {

        item.obbenoClickListener?.invoke(item.accountData?.account?.cards)

    }

    /**
     * Lays out a row for a card awaiting activation. It hides the gradient and title, uses the
     * amount view as the heading, and re-anchors the number view beneath it. In-progress
     * MIR_PERSONAL or MARKET_DIGITAL cards get only the placeholder look; all other cards get a
     * status line chosen by getCardStatus.
     */
    private fun bindCardActivation(
        cardForActivationDto: CardForActivationDto,
        isSecurityCheckInProgress: Boolean
    ) {
        binding.gradient.hide()
        binding.accountAmountTextView.setTextAppearance(ResIdsTextual.activationTitleAppearance)

        binding.accountAmountTextView.text = itemView.context.getString(
            when {
                isSecurityCheckInProgress -> ResIdsStrings.marketCardTitle
                cardForActivationDto.isVirtual -> ResIdsStrings.virtualCardTitle
                else -> ResIdsStrings.renriVanTitle
            }
        )

        accountTitleView.hide()

        // Pins the number view's bottom to the parent (0 is ConstraintSet.PARENT_ID) and its top
        // to the amount view's bottom. The change is applied to contentLayout itself and stays on
        // it for later binds of this holder.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentLayout)
        constraintSet.connect(binding.accountNumberTextView.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        constraintSet.connect(binding.accountNumberTextView.id, ConstraintSet.TOP, binding.accountAmountTextView.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(binding.contentLayout)

        // Returns before the title and status are set, so the placeholder texts are the final
        // ones.
        if (isActivationInProgress(cardForActivationDto)) {
            showPlaceholderCard()
            return
        }

        accountTitleView.text = itemView.resources.getString(ResIdsStrings.cardActivationTitle)

        val last4 = cardForActivationDto.last4Digits
        // A missing or blank last four becomes an empty string instead of a masked value, and the
        // status strings receive "".
        val number = if (last4.isNullOrBlank()) "" else BankAccount.getMaskedNumber(last4)

        // Reset to 0 first so statuses without an icon get no icon gap; the icon branches set it
        // back to 8 dp.
        accountNumberView.compoundDrawablePadding = 0
        // Colour and icon change only in ACTIVATION_PROCESS, ACTIVATION_WAITING, ACTIVATION_ERROR
        // and the non-head ON_CONFIRMATION branch. PREPARING sets an untinted clock icon,
        // WAITING_SEND and EXISTS set text only, and any other status leaves the number view as it
        // was.
        when (cardForActivationDto.getCardStatus()) {
            CardStatus.ACTIVATION_PROCESS -> {
                accountNumberView.text = itemView.resources.getString(ResIdsStrings.cardActivationProcess, number)
                val color = ContextCompat.getColor(itemView.context, ResIdsColors.processColor)
                accountNumberView.setTextColor(color)
                val drawable = ContextCompat.getDrawable(itemView.context, ResIdsDrawables.iconError)
                drawable?.setTint(color)
                accountNumberView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                accountNumberView.compoundDrawablePadding = itemView.context.dpToPx(8).toInt()
            }
            CardStatus.ACTIVATION_WAITING -> {
                // isTransferedForThisUser decides between the ready text with the masked number
                // and the waiting text without it.
                accountNumberView.text = if (cardForActivationDto.isTransferedForThisUser) {
                    itemView.resources.getString(ResIdsStrings.cardReady, number)
                } else {
                    itemView.resources.getString(ResIdsStrings.cardActivationWaiting)
                }
                val color = ContextCompat.getColor(itemView.context, ResIdsColors.waitingColor)
                accountNumberView.setTextColor(color)
                val drawable = ContextCompat.getDrawable(itemView.context, ResIdsDrawables.iconClock)
                drawable?.setTint(color)
                accountNumberView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                accountNumberView.compoundDrawablePadding = itemView.context.dpToPx(8).toInt()
            }
            CardStatus.PREPARING -> {
                accountNumberView.text = itemView.resources.getString(ResIdsStrings.cardPreparing)
                accountNumberView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(itemView.context, ResIdsDrawables.iconClock), null, null, null
                )
                accountNumberView.compoundDrawablePadding = itemView.context.dpToPx(8).toInt()
            }
            CardStatus.WAITING_SEND -> {
                accountNumberView.text = itemView.resources.getString(ResIdsStrings.cardWaitingSend, number)
            }
            CardStatus.EXISTS -> accountNumberView.text = itemView.resources.getString(ResIdsStrings.cardReady, number)
            CardStatus.ACTIVATION_ERROR -> {
                accountNumberView.text = itemView.resources.getString(ResIdsStrings.cardActivationError, number)
                val color = ContextCompat.getColor(itemView.context, ResIdsColors.errorColor)
                accountNumberView.setTextColor(color)

                val drawable = ContextCompat.getDrawable(itemView.context, ResIdsDrawables.iconError)
                drawable?.setTint(color)
                accountNumberView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                accountNumberView.compoundDrawablePadding = itemView.context.dpToPx(8).toInt()
            }
            CardStatus.ON_CONFIRMATION -> {
                // For the head of the company only the text changes, with no colour or icon.
                if (cardForActivationDto.isHeadOfCompany) {
                    accountNumberView.text = itemView.resources.getString(ResIdsStrings.cardOnConfirmationHead)
                } else {
                    accountNumberView.text = itemView.resources.getString(ResIdsStrings.cardOnConfirmation)
                    val color = ContextCompat.getColor(itemView.context, ResIdsColors.waitingColor)
                    accountNumberView.setTextColor(color)
                    val drawable = ContextCompat.getDrawable(itemView.context, ResIdsDrawables.iconClock)
                    drawable?.setTint(color)
                    accountNumberView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    accountNumberView.compoundDrawablePadding = itemView.context.dpToPx(8).toInt()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Shows the fixed market-card image and puts the market-card title in the amount view. It
     * hides the account title and shows spaceMarketCard; no balance or number text is set.
     */
    private fun showMarketCard() {
        binding.cardView.show()

        accountTitleView.hide()
        binding.spaceMarketCard.show()
        binding.accountAmountTextView.text = itemView.context.getString(ResIdsStrings.marketCardTitle)

        binding.cardImage.show()
        binding.cardImage.setImageResource(ResIdsDrawables.marketCardImage)
    }

    /**
     * Builds baseUrl + "configs/ic/banks/" + lowercased bank code + ".png"; e.g. code ABC gives
     * ".../configs/ic/banks/abc.png". A missing code gives "configs/ic/banks/.png". Locale.ROOT
     * keeps the lowercasing independent of the device locale.
     */
    private fun loadBankIcon(accountListData: AccountListData) {
        val baseUrl = accountListData.baseUrl
        val lowerBankCode = accountListData.account?.bankCode?.lowercase(Locale.ROOT) ?: ""

        val imageURL =
            baseUrl + "configs/ic/banks/$lowerBankCode" + ".png"

        // Memory and disk caching are both off, so every bind requests the image again. The
        // placeholder shows while loading and also on error.
        ImageLoader.with(itemView)
            .load(imageURL).placeholder(ResIdsDrawables.bankIconPlaceholder).error(ResIdsDrawables.bankIconPlaceholder).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.bankIcon)
    }

    /**
     * Shows the market-card title, the placeholder status text in the placeholder colour, and an
     * untinted clock icon. The setPadding arguments are pixel values, while the icon gap goes
     * through dpToPx(8).
     */
    private fun showPlaceholderCard() {
        accountTitleView.text = itemView.resources.getString(ResIdsStrings.marketCardTitle)
        accountNumberView.text = itemView.resources.getString(ResIdsStrings.cardPlaceholderStatus)

        accountNumberView.setTextColor(ContextCompat.getColor(itemView.context, ResIdsColors.placeholderColor))
        accountNumberView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(itemView.context, ResIdsDrawables.iconClock), null, null, null
        )
        accountNumberView.setPadding(0, 4, 0, 16)
        accountNumberView.compoundDrawablePadding = itemView.context.dpToPx(8).toInt()
    }

    /**
     * Hides the account number in both cases. Only when the attached bank reports hasSyncError
     * does the title switch to the error appearance, text, colour and icon; a null bank counts as
     * no error.
     */
    private fun updateObbenoAmount(accountListData: AccountListData) {
        val isBankError = accountListData.bank?.hasSyncError ?: false

        if (isBankError) {

            binding.accountTitleTextView.setTextAppearance(ResIdsTextual.bankErrorAppearance)
            binding.accountNumberTextView.hide()
            binding.accountTitleTextView.text = itemView.context.getString(ResIdsStrings.bankSyncError)
            binding.accountTitleTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context, ResIdsColors.errorColor
                )
            )
            binding.accountTitleTextView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    itemView.context, ResIdsDrawables.iconError
                ), null, null, null
            )
        } else {
            binding.accountNumberTextView.hide()
        }
    }

    /**
     * Network is compared by serverName; e.g. MIR_PERSONAL in PREPARING gives true, while
     * MIR_PERSONAL in EXISTS gives false.
     */
    private fun isActivationInProgress(card: CardForActivationDto): Boolean {
        return (card.paymentNetwork == PaymentSystem.MIR_PERSONAL.serverName || card.paymentNetwork == PaymentSystem.MARKET_DIGITAL.serverName) && (card.getCardStatus() == CardStatus.ACTIVATION_PROCESS || card.getCardStatus() == CardStatus.PREPARING)
    }

    /**
     * Shows the info line with the given text, colour and start icon; a null icon clears any
     * earlier one, and the icon is not tinted here.
     */
    private fun showStatusMessage(message: String, color: Int, icon: Drawable? = null) {
        importantInfoView.show()
        importantInfoView.text = message
        importantInfoView.setTextColor(color)
        importantInfoView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    private fun showCardLimitStatus(hasActiveZeroLimit: Boolean) {
        val message = if (hasActiveZeroLimit)
            itemView.context.getString(ResIdsStrings.zeroLimitStatus)
        else
            itemView.context.getString(ResIdsStrings.limitStatus)
        showStatusMessage(
            message = message,
            color = MenuUtils.resolveThemeColor(itemView.context, ResIdsAttrs.limitStatusColor),
            icon = ResourcesCompat.getDrawable(itemView.resources, ResIdsDrawables.iconLimit, null)
        )
    }

    /**
     * Unlike the other status helpers, this also recolours the account number with the blocked
     * colour.
     */
    private fun showBlockedStatus() {
        val color = MenuUtils.resolveThemeColor(itemView.context, ResIdsAttrs.blockedStatusColor)
        accountNumberView.setTextColor(color)
        val text = itemView.context.getString(ResIdsStrings.blockedStatus)
        showStatusMessage(
            message = text,
            color = color,
            icon = ResourcesCompat.getDrawable(itemView.resources, ResIdsDrawables.iconBlocked, null)
        )
    }

    /**
     * Builds the info line directly, not through showStatusMessage, so it can tint the icon. More
     * than one card gives the plural text; otherwise it shows the singular text with the first
     * card's last four, which is empty for an empty list.
     */
    private fun showPendingCards(cards: List<BankCard>) {
        importantInfoView.show()
        val panLast = cards.firstOrNull()?.cardPanLastFour ?: ""
        val text = if (cards.size > 1)
            itemView.context.getString(ResIdsStrings.pendingCards)
        else
            itemView.context.getString(ResIdsStrings.pendingCard, panLast)

        val color = MenuUtils.resolveThemeColor(itemView.context, ResIdsAttrs.pendingCardsColor)
        importantInfoView.text = text
        importantInfoView.setTextColor(color)
        val icon = ResourcesCompat.getDrawable(itemView.resources, ResIdsDrawables.iconLimit, null)
        icon?.setTint(color)
        importantInfoView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    /**
     * Same singular/plural rule as showPendingCards, but uses the limit colour and an untinted
     * icon through showStatusMessage.
     */
    private fun showAwaitingCards(cards: List<BankCard>) {
        val panLast = cards.firstOrNull()?.cardPanLastFour ?: ""
        val text = if (cards.size > 1)
            itemView.context.getString(ResIdsStrings.awaitingCards)
        else
            itemView.context.getString(ResIdsStrings.awaitingCard, panLast)

        showStatusMessage(
            message = text,
            color = MenuUtils.resolveThemeColor(itemView.context, ResIdsAttrs.limitStatusColor),
            icon = ResourcesCompat.getDrawable(itemView.resources, ResIdsDrawables.iconLimit, null)
        )

    }

    /**
     * Account data wins over a card for activation, which wins over the market-card flag; if none
     * applies, the row keeps the state unbindView left. Payloads are not read.
     */
    override fun bindView(item: AccountItem, payloads: MutableList<Any>) {

        val accountListData = item.accountData

        val cardForActivationDto = item.cardForActivation

        if (accountListData?.account != null) {
            bindAccount(accountListData, item)
        } else if (cardForActivationDto != null) {
            bindCardActivation(cardForActivationDto, item.isSecurityCheckInProgress)
        } else if (item.isMarketCard) {
            showMarketCard()
        }
    }

    /**
     * Empties the texts, shows the title and number, hides the bank icon, second amount and info
     * line, and restores the theme colours for the info and number views.
     */
    override fun unbindView(item: AccountItem) {
        accountTitleView.text = ""
        accountTitleView.show()
        accountNumberView.text = ""
        accountNumberView.show()
        amountView.text = ""
        binding.bankIcon.hide()
        binding.accountAmountObbeno.hide()
        binding.accountAmountObbeno.text = ""

        importantInfoView.hide()
        importantInfoView.text = ""

        importantInfoView.setTextColor(MenuUtils.resolveThemeColor(itemView.context, ResIdsAttrs.importantInfoColor))
        importantInfoView.clearDrawables()

        accountNumberView.clearDrawables()
        accountNumberView.setTextColor(MenuUtils.resolveThemeColor(itemView.context, ResIdsAttrs.accountNumberDefaultColor))

        //+shape
        binding.cardView.hide()
        // The card image is cleared along with hiding the card view, so a recycled row does not
        // keep the previous card's image.
        binding.cardImage.setImageDrawable(null)
        binding.cardAmount.text = ""
        binding.maskCardNumberText.text = ""
        //-shape
    }
}
