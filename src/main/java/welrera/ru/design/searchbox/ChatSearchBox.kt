/*
 * A top bar for chat screens that switches between an idle title state and a search input state.
 * It also offers clear, back, action and overflow-menu buttons that report to optional callbacks.
 * XML attributes are read once in init before click handlers are wired. openWithQuery and
 * openSearch enter the input state, while clearQuery and showIdleState leave it. The shared
 * textWatcher forwards edits to queryListener and is attached only in the input state.
 * searchActiveListener hears true when search opens through the button or menu item, and false
 * when clearQuery closes it.
 */
package welrera.ru.design.searchbox

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.swipe.ChatSearchBoxBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import resources.DrawableRes2
import resources.MoneyEditTextStyleable
import resources.StringRes2

/**
 * ChatSearchBox
 *
 * Компонент поискового бокса для дизайн‑системы чата.
 *
 * Возможности:
 * - Переключение между заголовком и режимом ввода поискового запроса
 * - Кнопка поиска
 * - Кнопка очистки
 * - Настраиваемая кнопка действия (иконка, бейдж, обработчик)
 * - Кнопка меню (троеточие) с расширяемым набором пунктов
 */
class ChatSearchBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so all child views exist before init reads attributes and
     * sets listeners.
     */
    private val binding: ChatSearchBoxBinding =
        ChatSearchBoxBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the full query text after every edit, but only while textWatcher is attached to the
     * field.
     */
    private var queryListener: ((String) -> Unit)? = null
    private var clearListener: ((Unit) -> Unit)? = null
    private var backListener: ((Unit) -> Unit)? = null
    private var actionListener: ((Unit) -> Unit)? = null
    private var option1Listener: ((Unit) -> Unit)? = null
    private var option2Listener: ((Unit) -> Unit)? = null
    private var option3Listener: ((Unit) -> Unit)? = null

    /** Переключает топбар между режимами ассистента и обычного заголовка */
    private var assistantMode = false
    private var searchActiveListener: ((Boolean) -> Unit)? = null

    /**
     * Forwards the whole text after each change, and a null Editable is reported as an empty
     * string.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            queryListener?.invoke(s?.toString().orEmpty())
        }
    }

    /**
     * Attributes are applied first, so setupListeners runs against the configured buttons;
     * setupListeners also installs a default menu without option 1.
     */
    init {
        readAttributes(context, attrs)
        setupListeners()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The handler returns true for every editor action, so the keyboard never runs its own
        // default handling. For the search action it calls submitListener, and only when that is
        // null does it hide the keyboard, because a non-null invoke yields Unit and skips the
        // elvis branch.
        binding.chatSearchBoxQuery.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitListener?.invoke(Unit)
                    ?: hideKeyboard()
            }
            true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching the watcher stops edits made while the view is off-window from reaching
        // queryListener.
        binding.chatSearchBoxQuery.removeTextChangedListener(textWatcher)
    }

    /** Устанавливает обработчик текстовых изменений внутри поискового поля. */
    fun setQueryListener(listener: ((String) -> Unit)?) {
        queryListener = listener
    }

    /** Возвращает обработчик текстовых изменений внутри поискового поля. */
    fun getQueryListener(): ((String) -> Unit)? = queryListener

    /** Устанавливает обработчик нажатия на кнопку очистки. */
    fun setClearListener(listener: ((Unit) -> Unit)?) {
        clearListener = listener
    }

    /** Устанавливает обработчик нажатия на кнопку «Назад». */
    fun setBackListener(listener: ((Unit) -> Unit)?) {
        backListener = listener
    }

    /** Устанавливает обработчик нажатия на кнопку действия. */
    fun setActionListener(listener: ((Unit) -> Unit)?) {
        actionListener = listener
    }

    /** Обработчик нажатия подтверждения поиска (IME_ACTION_SEARCH). */
    private var submitListener: ((Unit) -> Unit)? = null

    /** Устанавливает обработчик нажатия на пункт меню #1. */
    fun setOption1Listener(listener: ((Unit) -> Unit)?) {
        option1Listener = listener
    }

    /** Устанавливает обработчик нажатия на пункт меню #2. */
    fun setOption2Listener(listener: ((Unit) -> Unit)?) {
        option2Listener = listener
    }

    /** Устанавливает обработчик нажатия на пункт меню #3. */
    fun setOption3Listener(listener: ((Unit) -> Unit)?) {
        option3Listener = listener
    }

    /** Обновляет текст-подсказку в поле ввода. */
    fun setHint(value: String) {
        binding.chatSearchBoxQuery.hint = value
    }

    /** Обновляет текст заголовка поискового бокса. */
    fun setTitle(value: String) {
        binding.chatSearchBoxTitle.text = value
    }

    /** Показывает или скрывает кнопку меню. */
    fun setMenuButtonVisible(visible: Boolean) {
        binding.menuButton.visibility = visible.visibleOr()
    }

    /** Показывает бейдж с количеством на кнопке действия. */
    fun setActionBadge(count: Int) {
        // Positive counts are shown as text, so 5 becomes "5". A count of 0 or a negative count
        // clears and hides the badge.
        if (count > 0) {
            binding.chatSearchBoxActionBadge.text = count.toString()
            binding.chatSearchBoxActionBadge.show()
        } else {
            binding.chatSearchBoxActionBadge.text = ""
            binding.chatSearchBoxActionBadge.hide()
        }
    }

    /**
     * Устанавливает обработчик открытия/закрытия режима поиска.
     * true  — поле ввода открыто (нажата кнопка поиска или пункт меню поиска)
     * false — режим закрыт (clearQuery)
     */
    fun setSearchActiveListener(listener: ((Boolean) -> Unit)?) {
        searchActiveListener = listener
    }

    /** Устанавливает, активна ли кнопка поиска. */
    fun setSearchEnabled(enabled: Boolean) {
        binding.chatSearchBoxSearchButton.isEnabled = enabled
    }

    /**
     * Настраивает параметры меню, открываемого нажатием на троеточие.
     * Вызовите с true, чтобы показать соответствующий пункт.
     */
    @SuppressLint("RestrictedApi")
    fun setupMenuButton(
        hasOption1: Boolean,
        hasOption2: Boolean = false,
        hasOption3: Boolean = false
    ) {
        // The popup is rebuilt on each tap, so it always reflects the flags of the latest
        // setupMenuButton call. Each call replaces the previous click listener. Search and
        // add-dialog items are always present, and the option items are added only when their flag
        // is true. Item ids 1000 to 1004 must match onMenuItemSelected, and the order values 1 to
        // 5 keep their display sequence.
        binding.menuButton.setOnClickListener { view ->
            val popup = PopupMenu(context, view)
            popup.setOnMenuItemClickListener { item -> onMenuItemSelected(item) }
            popup.menu.add(Menu.FIRST, 1000, 1, StringRes2.chat_search_box_menu_search)
                .setIcon(context.getDrawable(DrawableRes2.magnifying_glass_outlined_24))
            popup.menu.add(Menu.FIRST, 1001, 2, StringRes2.chat_search_box_menu_add_dialog)
                .setIcon(context.getDrawable(DrawableRes2.plus_24))
            if (hasOption1) {
                popup.menu.add(Menu.FIRST, 1002, 3, StringRes2.chat_search_box_menu_open_data)
                    .setIcon(context.getDrawable(DrawableRes2.table_cells_24))
            }
            if (hasOption2) {
                popup.menu.add(Menu.FIRST, 1003, 4, StringRes2.chat_search_box_menu_new_chat)
                    .setIcon(context.getDrawable(DrawableRes2.square_24))
            }
            if (hasOption3) {
                popup.menu.add(Menu.FIRST, 1004, 5, StringRes2.chat_search_box_menu_settings)
                    .setIcon(context.getDrawable(DrawableRes2.gear_24))
            }
            // MenuPopupHelper is a restricted AppCompat class, hence the lint suppression. It is
            // used because it can force menu icons to show, which a plain PopupMenu does not do.
            val menuHelper = MenuPopupHelper(context, popup.menu as MenuBuilder, view)
            menuHelper.setForceShowIcon(true)
            menuHelper.show()
        }
    }

    /**
     * Отображает поисковый запрос внутри поля, скрывает заголовок, прячет кнопку меню
     * и кнопку поиска, вместо неё показывается кнопка очистки.
     * @param queryText текст поискового запроса
     * @param requestFocus открыть клавиатуру
     */
    fun openWithQuery(queryText: String = "", requestFocus: Boolean = true) {
        // Title, search button, avatar and menu are hidden, and the clear button takes the search
        // button's place.
        binding.chatSearchBoxQuery.show()
        binding.chatSearchBoxTitle.hide()
        binding.chatSearchBoxSearchButton.hide()
        binding.chatSearchBoxClearButton.show()
        binding.assistantAvatarContainer.hide()
        binding.menuButton.hide()
        // An empty queryText keeps whatever text the field already holds.
        if (queryText.isNotEmpty()) {
            binding.chatSearchBoxQuery.setText(queryText)
        }
        if (requestFocus) {
            binding.chatSearchBoxQuery.showKeyboardAndSelect(2)
        }
        // The watcher is attached only after setText, so setting the initial text does not fire
        // queryListener.
        binding.chatSearchBoxQuery.addTextChangedListener(textWatcher)
    }

    /** Закрывает режим запроса и возвращает компонент в обычное состояние. */
    fun clearQuery() {
        // The watcher is removed around setText(""), so clearing does not send an empty query to
        // queryListener. showIdleState then removes it again, leaving the field detached until the
        // next openWithQuery.
        binding.chatSearchBoxQuery.removeTextChangedListener(textWatcher)
        binding.chatSearchBoxQuery.setText("")
        binding.chatSearchBoxQuery.addTextChangedListener(textWatcher)
        showIdleState()
        // Callers are told search closed only after the view is back in its idle state.
        searchActiveListener?.invoke(false)
    }

    /**
     * Переключает верхнюю панель в режим ассистента чата.
     * @param name отображаемое имя бота/ассистента
     * @param drawableAvatar аватар
     */
    fun setAssistant(name: String, drawableAvatar: Drawable) {
        // Sets the title and shows the avatar with a local drawable. setAssistantWithUrl does the
        // same but loads the avatar from a URL.
        setTitle(name)
        binding.assistantAvatarContainer.show()
        binding.assistantAvatar.setImageDrawable(drawableAvatar)
    }

    /** Переключает верхнюю панель в режим ассистента чата (аватар из URL, через Glide). */
    fun setAssistantWithUrl(name: String, avatarUrl: String) {
        setTitle(name)
        binding.assistantAvatarContainer.show()
        loadAvatar(avatarUrl)
    }

    private fun loadAvatar(url: String) {
        // Loads the image as a bitmap cropped to a circle. The disk cache stores the transformed
        // resource rather than the original download.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
            .into(binding.assistantAvatar)
    }

    /** Возвращает `true`, если поле поиска в данный момент отображено. */
    fun isQueryVisible(): Boolean = binding.chatSearchBoxQuery.visibility == View.VISIBLE

    private fun setupListeners() {
        setupMenuButton(false)
        binding.chatSearchBoxSearchButton.setOnClickListener { openSearch() }
        // clearListener runs before clearQuery, so it still sees the field's old text and visible
        // state.
        binding.chatSearchBoxClearButton.setOnClickListener {
            clearListener?.invoke(Unit)
            clearQuery()
        }
        binding.chatSearchBoxActionButton.setOnClickListener {
            notifyActionClicked()
        }
        // A set backListener fully replaces the default. Without one, the keyboard is hidden and
        // back is passed to the enclosing activity, if one is found.
        binding.chatSearchBoxBackButton.setOnClickListener { view ->
            val listener = backListener
            if (listener != null) {
                listener.invoke(Unit)
            } else {
                view.hideKeyboard()
                findActivity()?.onBackPressed()
            }
        }
    }

    private fun openSearch() {
        openWithQuery("", true)
        searchActiveListener?.invoke(true)
    }

    private fun notifyActionClicked() {
        // The keyboard is hidden before the callback, so an action that opens a new screen does
        // not leave it showing.
        hideKeyboard()
        actionListener?.invoke(Unit)
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        // Unknown item ids are ignored, and every selection is reported as handled by returning
        // true.
        when (item.itemId) {
            1000 -> openSearch()
            1001 -> notifyActionClicked()
            1002 -> option1Listener?.invoke(Unit)
            1003 -> option2Listener?.invoke(Unit)
            1004 -> option3Listener?.invoke(Unit)
        }
        return true
    }

    /**
     * Returns to the title state. In assistant mode it restores the avatar and menu; otherwise
     * only the search button comes back, so a menu hidden by openWithQuery stays hidden.
     */
    private fun showIdleState() {
        binding.chatSearchBoxQuery.hide()
        binding.chatSearchBoxTitle.show()
        binding.chatSearchBoxClearButton.hide()
        if (assistantMode) {
            binding.assistantAvatarContainer.show()
            binding.menuButton.show()
        } else {
            binding.chatSearchBoxSearchButton.show()
        }
        binding.chatSearchBoxQuery.hideKeyboard()
        binding.chatSearchBoxQuery.removeTextChangedListener(textWatcher)
    }

    private fun findActivity(): AppCompatActivity? {
        var current: Context = context
        // Unwraps ContextWrapper layers, such as themed wrappers, until an AppCompatActivity is
        // found. It returns null if the chain ends without one.
        while (current is ContextWrapper) {
            if (current is AppCompatActivity) return current
            current = current.baseContext
        }
        return null
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, MoneyEditTextStyleable.ChatSearchBox)
        // When no attribute is set, the values from the inflated layout are left unchanged.
        if (typedArray.indexCount > 0) {
            applyTexts(typedArray)
            applyActionIcons(typedArray)
            // readAssistantMode runs after applyTexts, so assistant mode overrides any title
            // attribute with an empty title.
            readAssistantMode(typedArray)
        }
        typedArray.recycle()
    }

    private fun applyTexts(typedArray: TypedArray) {
        val hint = typedArray.getString(MoneyEditTextStyleable.ChatSearchBox_searchBoxHint)
        setHint(hint.orEmpty())

        val title = typedArray.getString(MoneyEditTextStyleable.ChatSearchBox_title)
        setTitle(title.orEmpty())
    }

    private fun applyActionIcons(typedArray: TypedArray) {
        val hideActionButton = typedArray.getBoolean(MoneyEditTextStyleable.ChatSearchBox_hideActionButton, false)
        // Hiding the action button hides the search button too, and no glyphs are read in that
        // case.
        if (hideActionButton) {
            binding.chatSearchBoxActionButton.hide()
            binding.chatSearchBoxSearchButton.hide()
        } else {
            val searchGlyph = typedArray.getResourceId(MoneyEditTextStyleable.ChatSearchBox_searchGlyph, -1)
            // The -1 default and the check for a value above 0 both mean "no glyph given", which
            // keeps the layout's own search icon.
            if (searchGlyph > 0) {
                binding.chatSearchBoxSearchButton.setImageDrawable(
                    AppCompatResources.getDrawable(context, searchGlyph)
                )
            }

            val actionGlyph = typedArray.getResourceId(MoneyEditTextStyleable.ChatSearchBox_actionButtonGlyph, -1)
            if (actionGlyph > 0) {
                binding.chatSearchBoxActionButton.setImageDrawable(
                    AppCompatResources.getDrawable(context, actionGlyph)
                )
            } else {
                // With no action glyph, the action button is hidden rather than shown without an
                // icon.
                binding.chatSearchBoxActionButton.hide()
            }
        }
    }

    private fun readAssistantMode(typedArray: TypedArray) {
        assistantMode = typedArray.getBoolean(MoneyEditTextStyleable.ChatSearchBox_assistant, false)
        if (assistantMode) {
            setTitle("")
        }
    }
}
