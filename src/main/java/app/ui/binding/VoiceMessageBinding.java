/*
 * Holds typed references to a voice message view under a ConstraintLayout root: avatar and status
 * images, a divider, a progress bar, a duration label and a player control. bind makes six lookups
 * in a fixed order, each nested inside the previous success. It constructs the holder only when
 * all six succeed, and otherwise throws naming the first missing ID. There is no inflate, so
 * callers bind an existing view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.chat.messages.view.widget.playing.VoicePlayerControl;

public final class VoiceMessageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView statusImage;

    /**
     * Typed as plain View, so any kind of view carrying the divider ID is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView durationText;

    /**
     * Typed as VoicePlayerControl, so the view with this ID must be that exact type or a subclass
     * of it.
     */
    @NonNull
    public final VoicePlayerControl playerControl;

    private VoiceMessageBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarImage, @NonNull ImageView statusImage, @NonNull View divider, @NonNull ProgressBar progressBar, @NonNull TextView durationText, @NonNull VoicePlayerControl playerControl) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.statusImage = statusImage;
        this.divider = divider;
        this.progressBar = progressBar;
        this.durationText = durationText;
        this.playerControl = playerControl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VoiceMessageBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup so the exception names the view that was missing.
        int id;
        id = AppResources.ViewIds.voiceAvatarImage;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = AppResources.ViewIds.voiceStatusImage;
            ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusImage != null) {
                id = AppResources.ViewIds.voiceDivider;
                // Not cast, so any view with this ID satisfies the check.
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = AppResources.ViewIds.voiceProgressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = AppResources.ViewIds.voiceDurationText;
                        TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (durationText != null) {
                            id = AppResources.ViewIds.voicePlayerControl;
                            // The cast throws ClassCastException if the view with this ID is not a
                            // VoicePlayerControl.
                            VoicePlayerControl playerControl = (VoicePlayerControl) ViewBindings.findChildViewById(rootView, id);
                            if (playerControl != null) {
                                // The root cast throws ClassCastException if the view passed in is
                                // not a ConstraintLayout.
                                return new VoiceMessageBinding((ConstraintLayout) rootView, avatarImage, statusImage, divider, progressBar, durationText, playerControl);
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check failed; e.g. a missing progress bar leaves id at
        // voiceProgressBar and skips the last two lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
