/*
 * Binds a NestedScrollView root to a frame, a button, a SwitchCompat and a StatementFormatView
 * found beneath it. bind looks these four up by id in a fixed order and throws naming the first
 * one missing. scrollView is not looked up; it is the root itself, so it and getRoot() are the
 * same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import welrera.ru.commonapp.customView.StatementFormatView;

public final class StatementScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final FrameLayout containerFrame;

  /**
   * Same object as root: bind fills it with the cast root view, not through an id lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final StatementFormatView statementFormat;

  private StatementScrollBinding(@NonNull final NestedScrollView root,
      @NonNull final FrameLayout containerFrame, @NonNull final NestedScrollView scrollView,
      @NonNull final Button actionButton, @NonNull final SwitchCompat toggleSwitch,
      @NonNull final StatementFormatView statementFormat) {
    this.root = root;
    this.containerFrame = containerFrame;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.toggleSwitch = toggleSwitch;
    this.statementFormat = statementFormat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static StatementScrollBinding bind(@NonNull final View rootView) {
    // id follows each lookup so the exception reports the first absent view; if containerFrame is
    // found but the button is not, the message names ViewIds.statementActionButton and the switch
    // is never searched.
    int id = ViewIds.containerFrame;
    final FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
    if (containerFrame != null) {
      // Cast right after the frame is found, so a root that is not a NestedScrollView fails with
      // ClassCastException before the other children are searched.
      final NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.statementActionButton;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton != null) {
        id = ViewIds.toggleSwitch;
        final SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
        if (toggleSwitch != null) {
          id = ViewIds.statementFormat;
          final StatementFormatView statementFormat = ViewBindings.findChildViewById(rootView, id);
          if (statementFormat != null) {
            return new StatementScrollBinding((NestedScrollView) rootView, containerFrame,
                scrollView, actionButton, toggleSwitch, statementFormat);
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
