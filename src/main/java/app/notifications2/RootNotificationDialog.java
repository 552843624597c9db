/*
 * Dialog fragment that waits for one button press and then sets the root notification flag.
 * onCreateDialog inflates the ButtonPanelBinding2 layout into an AlertDialog and fetches
 * NotificationSettings from the application component. It also wires the panel button to confirm,
 * which stores the flag and dismisses. Closing by dismiss or by cancel calls the optional
 * DismissListener first.
 */
package app.notifications2;

import app.resources.Bools;
import app.resources.ResourceIds;

import app.ui.binding.ButtonPanelBinding2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import welrera.ru.commonapp.app.CommonApplication;

public class RootNotificationDialog extends DialogFragment {

    private ButtonPanelBinding2 binding;
    private NotificationSettings settings;
    private DismissListener listener;

    private void onButtonClick(View view) {
        confirm();
    }

    /**
     * Needs onCreateDialog to have run, because settings is only assigned there. The flag is
     * written before dismiss notifies the listener.
     */
    public void confirm() {
        settings.markRootNotified();
        dismiss();
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, dismiss and cancel just fall through to the superclass.
     */
    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onDismissed();
        }
        super.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed();
        }
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        binding = ButtonPanelBinding2.inflate(LayoutInflater.from(getActivity()));
        View root = binding.getRoot();
        builder.setView(root);

        AlertDialog dialog = builder.create();

        settings = CommonApplication.getComponent().getNotificationSettings();

        // GONE, unlike INVISIBLE, also frees the icon's space in the layout.
        boolean showIc = getResources().getBoolean(Bools.SHOW_ICON);
        ImageView ic = root.findViewById(ResourceIds.ICON);
        if (showIc) {
            ic.setVisibility(View.VISIBLE);
        } else {
            ic.setVisibility(View.GONE);
        }

        binding.panelButton.setOnClickListener(v -> onButtonClick(v));

        return dialog;
    }

    public interface DismissListener {
        void onDismissed();
    }

}
