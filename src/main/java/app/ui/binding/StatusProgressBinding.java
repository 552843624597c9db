/*
 * Binds a status-progress layout rooted at a LinearLayout: bind resolves twelve required child
 * views, eight through ViewIds and four through ids from a separate R class. If all are present it
 * builds an immutable holder with public final fields; otherwise it throws a NullPointerException
 * naming the first absent id. The root is cast to LinearLayout only after every lookup has
 * succeeded.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class StatusProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view type under this id and callers get no
   * widget-specific API for it.
   */
  @NonNull
  public final android.view.View limitInfoBtn;

  @NonNull
  public final android.widget.TextView textViewLimit;

  @NonNull
  public final android.widget.TextView textViewRate;

  /**
   * Separate from hint below: the two come from different id sets, so both must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final android.widget.TextView textViewHint;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters put the eight ViewIds views first, alphabetically, and the four separately sourced
   * views last. The assignments below run in a different order, but each field is set exactly
   * once.
   */
  private StatusProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull LinearLayout container, @NonNull TextView footnote, @NonNull TextView hint,
      @NonNull ImageView icon, @NonNull ProgressBar progressBar, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull android.view.View limitInfoBtn, @NonNull android.widget.TextView textViewLimit, @NonNull android.widget.TextView textViewRate, @NonNull android.widget.TextView textViewHint) {
    this.rootView = rootView;
    this.limitInfoBtn = limitInfoBtn;
    this.textViewLimit = textViewLimit;
    this.textViewRate = textViewRate;
    this.textViewHint = textViewHint;
    this.caption = caption;
    this.container = container;
    this.footnote = footnote;
    this.hint = hint;
    this.icon = icon;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports the last looked-up id.
    int id;
    missingId: {
      id = ViewIds.statusContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.statusIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.statusProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.statusTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.statusSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.statusCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.statusHint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = ViewIds.statusFootnote;
      TextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      // From here the ids come from a separate R class instead of ViewIds, yet a failure goes
      // through the same getResourceName report below.
      id = welrera.ru.commonapp.R.id.limitInfoBtn;
      android.view.View limitInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (limitInfoBtn == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.textViewLimit;
      android.widget.TextView textViewLimit = ViewBindings.findChildViewById(rootView, id);
      if (textViewLimit == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.textViewRate;
      android.widget.TextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.textViewHint;
      android.widget.TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      // Both the cast and the constructor run only after all twelve lookups succeed. The cast
      // fails with ClassCastException if the root is not a LinearLayout.
      return new StatusProgressBinding((LinearLayout) rootView, caption, container, footnote, hint,
          icon, progressBar, subtitle, title, limitInfoBtn, textViewLimit, textViewRate, textViewHint);
    }
    // For example, a missing rate text leaves id at textViewRate's value, and the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
