/*
 * Extends the edit text so that its text can be replaced without notifying the watchers registered
 * through addWatcher, and so that several focus listeners can be attached at once. The watchers
 * list mirrors those registrations. setTextSilently unregisters them, sets the text, then
 * registers them again in the same order. Focus listeners are merged into one FocusListenerChain,
 * installed as the view's single focus listener.
 */
package welrera.ru.commonapp.customView;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

public class MBEditText extends AppCompatEditText {
    private List<TextWatcher> watchers;
    /*
    * Тимчасово відключені спостерігачі
    * */
    private List<TextWatcher> pendingWatchers;

    public MBEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
    * Відновлюємо спостерігачів
    * */
    private void restoreWatchers() {
        // Re-adding through addWatcher registers each watcher again and also rebuilds watchers,
        // which detachWatchers left empty.
        if (pendingWatchers != null) {
            int len = pendingWatchers.size();
            for (int i = 0; i < len; i++) {
                addWatcher(pendingWatchers.get(i));
            }

            // уже не нужне
            pendingWatchers = null;
        }
    }

    /*
    * Відключаємо спостерігачів
    * */
    private void detachWatchers() {
        pendingWatchers = null;
        if (watchers != null) {
            // A copy is iterated because each removeTextChangedListener call below also removes
            // the watcher from watchers. Indexing into watchers itself would run past its end as
            // it shrinks.
            pendingWatchers = new ArrayList<>(watchers);
            int len = pendingWatchers.size();
            for (int i = 0; i < len; i++) {
                removeTextChangedListener(pendingWatchers.get(i));
            }
        }
    }

    /*
    * Додаємо спостерігача і запам'ятовуємо його у своєму списку
    * */
    public void addWatcher(TextWatcher watcher) {
        // Only watchers added here are tracked. Watchers added with addTextChangedListener
        // directly are not in the list, and they still fire during setTextSilently.
        super.addTextChangedListener(watcher);
        if (watchers == null) watchers = new ArrayList<>();
        watchers.add(watcher);
    }

    private static class FocusListenerChain implements OnFocusChangeListener {
        private List<OnFocusChangeListener> listeners = new ArrayList<>();

        public FocusListenerChain(OnFocusChangeListener... args) {
            if (args != null && args.length > 0) {
                for (int i = 0; i < args.length; i++) {
                    addListener(args[i]);
                }
            }
        }

        public void addListener(OnFocusChangeListener listener) {
            listeners.add(listener);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onFocusChange(v, hasFocus);
            }
        }
    }

    /*
    * Добавляет колбек
    * */
    public void addFocusListener(OnFocusChangeListener listener) {
        // An existing plain listener becomes the first entry of a new chain, and an existing chain
        // is extended. A later setOnFocusChangeListener call from elsewhere replaces the whole
        // chain.
        if (listener == null) return;

        OnFocusChangeListener focusListener = getOnFocusChangeListener();
        if (focusListener == null) {
            focusListener = new FocusListenerChain();
        }

        if (!(focusListener instanceof FocusListenerChain)) {
            focusListener = new FocusListenerChain(focusListener);
        }

        ((FocusListenerChain) focusListener).addListener(listener);
        setOnFocusChangeListener(focusListener);
    }

    /*
    * Присваиваем текст без вызова спостерігачів
    * */
    public void setTextSilently(CharSequence text) {
        detachWatchers();
        setText(text);
        restoreWatchers();
    }


    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        super.removeTextChangedListener(watcher);
        if (watchers != null) {
            // Only the first matching entry is dropped, so a watcher added twice stays tracked
            // once, matching the single removal made by the superclass.
            int idx = watchers.indexOf(watcher);
            if (idx >= 0) watchers.remove(idx);
        }
    }
}
