/*
 * Wraps a layout made of a single TextView and exposes that view both as the root and as textView.
 * inflate creates it from the layout resource and passes the root to bind, which only casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.AppResources;

/** TextViewBinding – типизированная обёртка для разметки из одного TextView. */
public final class TextViewBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  @NonNull public final TextView textView;

  private TextViewBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching is done by addView after
    // inflation.
    final View root = inflater.inflate(welrera.ru.commonapp.R.layout.text_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static TextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    final TextView binding = (TextView) rootView;

    // The same TextView fills both fields.
    return new TextViewBinding(binding, binding);
  }

  @Override
  @NonNull public TextView getRoot() {
    return rootView;
  }
}
