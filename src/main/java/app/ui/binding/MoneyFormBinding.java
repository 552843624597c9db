/*
 * Binds a form laid out under a ConstraintLayout root: a money input field with its
 * TextInputLayout, a second text input pair, an extra TextInputLayout, a scroll view, a card, a
 * toolbar, a button, and text and icon views. bind is the only entry point. It takes an already
 * inflated root, looks up all twelve children by id one after another and passes them to the
 * private constructor, so an instance exists only when every view was found. The first id that
 * finds nothing ends the lookups and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import welrera.ru.commonapp.customView.MoneyEditText;
import app.resources.AppResources;

public final class MoneyFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MoneyEditText, so the view with this id in the layout must be that class or a
   * subclass, or bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final MoneyEditText moneyEditText;

  @NonNull
  public final TextInputLayout moneyInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout secondaryInputLayout;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button moneyFormButton;

  @NonNull
  public final CardView cardView;

  /**
   * This is the AppCompat Toolbar, not the platform android.widget.Toolbar; a platform Toolbar
   * under this id would fail the typed lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView iconTextView;

  private MoneyFormBinding(@NonNull ConstraintLayout rootView, @NonNull MoneyEditText moneyEditText,
      @NonNull TextInputLayout moneyInputLayout, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout secondaryInputLayout,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView textView,
      @NonNull Button moneyFormButton, @NonNull CardView cardView, @NonNull Toolbar toolbar,
      @NonNull ImageView iconImageView,
      @NonNull TextView iconTextView) {
    this.rootView = rootView;
    this.moneyEditText = moneyEditText;
    this.moneyInputLayout = moneyInputLayout;
    this.scrollView = scrollView;
    this.secondaryInputLayout = secondaryInputLayout;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.textView = textView;
    this.moneyFormButton = moneyFormButton;
    this.cardView = cardView;
    this.toolbar = toolbar;
    this.iconImageView = iconImageView;
    this.iconTextView = iconTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyFormBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with one
    // break instead of repeating the throw at each check.
    missingId: {
      id = AppResources.ViewIds.moneyEditText;
      // findChildViewById searches only below the root, so the root itself never matches an id; a
      // null result means no descendant carries it.
      MoneyEditText moneyEditText = ViewBindings.findChildViewById(rootView, id);
      if (moneyEditText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.moneyInputLayout;
      TextInputLayout moneyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyInputLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.secondaryInputLayout;
      TextInputLayout secondaryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInputLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.moneyFormButton;
      Button moneyFormButton = ViewBindings.findChildViewById(rootView, id);
      if (moneyFormButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iconTextView;
      TextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      // All twelve lookups succeeded at this point; the cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new MoneyFormBinding((ConstraintLayout) rootView, moneyEditText, moneyInputLayout, scrollView,
          secondaryInputLayout, textInputEditText, textInputLayout, textView, moneyFormButton, cardView,
          toolbar, iconImageView, iconTextView);
    }
    // Example: if cardView is absent, id still holds the card view id from its assignment, so the
    // message names that id rather than any earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
