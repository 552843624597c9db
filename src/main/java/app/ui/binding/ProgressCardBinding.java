/*
 * Binds a progress-card layout whose root is a ConstraintLayout: bind fetches eleven child views
 * by id in a fixed order and, only if each one is found, builds an immutable holder that exposes
 * them as public final fields beside the root returned by getRoot. The lookup order decides which
 * id is reported when several are absent, since the first null aborts the rest. A root that is not
 * a ConstraintLayout passes every lookup but then fails the cast in the final constructor call
 * with ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout attentionContainer;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Takes the views in alphabetical field order, which differs from bind's lookup order, and
   * bind's call maps each local to its slot by position. Adding a view means updating this
   * parameter list, the assignments and that call together.
   */
  private ProgressCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull ConstraintLayout attentionContainer,
      @NonNull ImageButton back, @NonNull TextView caption, @NonNull ImageButton close,
      @NonNull LinearLayout contentContainer, @NonNull TextView footnote,
      @NonNull ImageView icon, @NonNull ProgressBar progressBar, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.attentionContainer = attentionContainer;
    this.back = back;
    this.caption = caption;
    this.close = close;
    this.contentContainer = contentContainer;
    this.footnote = footnote;
    this.icon = icon;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports the last looked-up id.
    int id;
    missingId: {
      // Lookups run back, content, progress bar, then the texts, the attention area, close, icon
      // and footnote. For example, if both close and footnote are missing, only the close id
      // appears in the error, because footnote is never looked up.
      id = ViewIds.progressCardBack;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.progressCardContent;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.progressCardProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progressCardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.progressCardSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.progressCardCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.progressCardAmount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = ViewIds.progressCardAttention;
      ConstraintLayout attentionContainer = ViewBindings.findChildViewById(rootView, id);
      if (attentionContainer == null) {
        break missingId;
      }

      id = ViewIds.progressCardClose;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.progressCardIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.progressCardFootnote;
      TextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so each @NonNull field holds a
      // real view.
      return new ProgressCardBinding((ConstraintLayout) rootView, amount,
          attentionContainer, back, caption, close, contentContainer,
          footnote, icon, progressBar, subtitle, title);
    }
    // Builds the message from the failing id's resource name rather than the raw integer, so the
    // exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
