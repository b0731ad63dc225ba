/*
 * Turns a dialog's positive button into navigation from a QR form screen to the QR display,
 * carrying the form text under the key dataContent. The constructor stores the owner, the payload
 * and a type. onClick later casts owner and data according to that type, so the three values must
 * be passed together consistently or a ClassCastException is thrown at tap time. Both branches
 * find the NavController from the owning fragment's binding root, build the Bundle through a
 * temporary map, and navigate with an action that starts at the owning screen.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.gk.stylishqr.fragments.ContactF;
import com.gk.stylishqr.fragments.EventF;

import java.util.HashMap;

import kitet.social.tool.R;

/**
 * Positive-button handler that opens the QR screen with a "dataContent" argument. Type 0 is
 * ContactF with a StringBuilder; any other type is EventF with a String.
 */
public final class ShowQrDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object data;
    public final BaseAdFragment owner;

    public ShowQrDialogClickListener(BaseAdFragment owner, Object data, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0 selects the contact branch. Every other value, negatives included, takes the
        // event branch and casts owner to EventF.
        switch (type) {
            case 0: {
                ContactF fragment = (ContactF) this.owner;
                StringBuilder builder = (StringBuilder) this.data;
                // Only the contact path dismisses the dialog itself before navigating.
                dialogInterface.dismiss();
                String content = builder.toString();
                // The controller is looked up from the fragment's root view, so the binding must
                // still hold a view when the button is tapped.
                NavController navController = Navigation.findNavController((CoordinatorLayout) fragment.binding.root);
                // The map only stages the argument. Its value is copied into the Bundle as a
                // String just below.
                HashMap<String, Object> args = new HashMap<String, Object>();
                // toString never returns null, so this check cannot fire on this path.
                if (content == null) {
                    throw new IllegalArgumentException("Argument \"dataContent\" is marked as non-null but was passed a null value.");
                }
                args.put("dataContent", content);
                Bundle bundle = new Bundle();
                // The key was just put, so the bundle always carries "dataContent".
                if (args.containsKey("dataContent")) {
                    bundle.putString("dataContent", (String) args.get("dataContent"));
                }
                navController.navigate(R.id.action_contactF_to_showQR, bundle);
                return;
            }
            default: {
                EventF fragment = (EventF) this.owner;
                // Here data must be a String. A StringBuilder, which the contact branch expects,
                // would fail this cast.
                String content = (String) this.data;
                NavController navController = Navigation.findNavController((CoordinatorLayout) fragment.binding.root);
                HashMap<String, Object> args = new HashMap<String, Object>();
                // A null String from the event screen throws IllegalArgumentException here, before
                // any navigation.
                if (content == null) {
                    throw new IllegalArgumentException("Argument \"dataContent\" is marked as non-null but was passed a null value.");
                }
                args.put("dataContent", content);
                Bundle bundle = new Bundle();
                if (args.containsKey("dataContent")) {
                    bundle.putString("dataContent", (String) args.get("dataContent"));
                }
                navController.navigate(R.id.action_eventF_to_showQR, bundle);
                return;
            }
        }
    }
}
