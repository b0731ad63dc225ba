/*
 * Serves two screens through one listener chosen by type. Type 0 treats owner as GenerateQR and
 * the three views as name, latitude and longitude inputs; it builds a location text and passes it
 * to navigateToShowQR. Any other type treats owner as HomeF and primaryInput as a category key. It
 * picks a message from the shared BaseAdFragment.messages, stores it on the fragment, and shows
 * its title and message in the two views.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gk.stylishqr.fragments.GenerateQR;
import com.gk.stylishqr.fragments.HomeF;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import util.InputUtils;
import kitet.social.tool.R;

public final class GenerateResultClickListener implements View.OnClickListener {
    public final int type;
    /**
     * These fields are typed as Object and TextView so that both uses fit one constructor. Each
     * branch casts them to the types it expects, and a mismatch fails with ClassCastException at
     * click time.
     */
    public final Object primaryInput;
    public final TextView firstView;
    public final BaseAdFragment owner;
    public final TextView secondView;

    public GenerateResultClickListener(BaseAdFragment owner, Object primaryInput, TextView firstView, TextView secondView, int type) {
        this.type = type;
        this.owner = owner;
        this.primaryInput = primaryInput;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onClick(View view) {
        TextInputEditText longitudeInput;
        GenerateQR generateQrFragment;
        TextInputEditText nameInput;
        TextInputEditText latitudeInput;
        HomeF homeF;
        String categoryKey;
        switch (this.type) {
            case 0:
                nameInput = (TextInputEditText) this.primaryInput;
                latitudeInput = (TextInputEditText) this.firstView;
                longitudeInput = (TextInputEditText) this.secondView;
                generateQrFragment = (GenerateQR) this.owner;
                // The keyboard is hidden before validation, so it closes even when a field is
                // rejected.
                generateQrFragment.hideKeyboard(generateQrFragment.dialog.getCurrentFocus());
                if (nameInput.getText() != null && latitudeInput.getText() != null && longitudeInput.getText() != null) {
                    if (!InputUtils.isEmpty(nameInput) && !InputUtils.isEmpty(latitudeInput) && !InputUtils.isEmpty(longitudeInput)) {
                        if (generateQrFragment.dialog != null && generateQrFragment.dialog.isShowing()) {
                            generateQrFragment.dialog.dismiss();
                        }
                        // The coordinates are joined as typed with a comma. They are not parsed or
                        // range-checked, so any non-empty text is accepted.
                        String coordinates = latitudeInput.getText().toString() + "," + longitudeInput.getText().toString();
                        StringBuilder locationData = new StringBuilder();
                        // Only the name is trimmed. For name ' Park ', latitude 12.5 and longitude
                        // 3.1, the result is 'Park', a newline, then the coordinates label, a
                        // colon and 12.5,3.1.
                        locationData.append(nameInput.getText().toString().trim());
                        locationData.append("\n");
                        locationData.append(generateQrFragment.getString(R.string.coordinates));
                        locationData.append(":");
                        locationData.append(coordinates);
                        generateQrFragment.navigateToShowQR(locationData.toString());
                        break;
                    } else {
                        Snackbar.make((CoordinatorLayout) generateQrFragment.binding.root, generateQrFragment.getString(R.string.please_fill_all)).show();
                        break;
                    }
                } else {
                    Snackbar.make((CoordinatorLayout) generateQrFragment.binding.root, generateQrFragment.getString(R.string.please_fill_all)).show();
                    break;
                }
            default:
                homeF = (HomeF) this.owner;
                categoryKey = (String) this.primaryInput;
                // shareInfo is replaced on every click, even with null, so an earlier message is
                // dropped when nothing is picked for this key.
                homeF.shareInfo = BaseAdFragment.messages.pickMessage(categoryKey);
                // With no message, the views keep their old text and no interstitial is shown.
                if (homeF.shareInfo != null) {
                    // An empty title hides the view but its text is still replaced.
                    if (!homeF.shareInfo.title.isEmpty()) {
                        this.firstView.setVisibility(View.VISIBLE);
                        this.firstView.setText(homeF.shareInfo.title);
                    } else {
                        this.firstView.setVisibility(View.GONE);
                        this.firstView.setText(homeF.shareInfo.title);
                    }
                    this.secondView.setText(homeF.shareInfo.message);
                    homeF.showInterstitial();
                    break;
                }
                break;
        }
    }
}
