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

/**
 * Serves two screens. Type 0 is the GenerateQR location form, where primaryInput and both views
 * must be TextInputEditText. Any other type is HomeF, where primaryInput must be a String key. A
 * mismatch fails the casts with ClassCastException.
 */
public final class GenerateResultClickListener implements View.OnClickListener {
    public final int type;
    public final Object primaryInput;
    public final TextView firstView;
    public final BaseAdFragment owner;
    public final TextView secondView;

    public GenerateResultClickListener(BaseAdFragment baseAdFragment, Object obj, TextView textView, TextView textView2, int i) {
        this.type = i;
        this.owner = baseAdFragment;
        this.primaryInput = obj;
        this.firstView = textView;
        this.secondView = textView2;
    }

    @Override
    public final void onClick(View view) {
        TextInputEditText thirdInput;
        GenerateQR generateQrFragment;
        TextInputEditText primaryInput;
        TextInputEditText firstInput;
        HomeF homeF;
        String categoryKey;
        switch (this.type) {
            case 0:
                primaryInput = (TextInputEditText) this.primaryInput;
                firstInput = (TextInputEditText) this.firstView;
                thirdInput = (TextInputEditText) this.secondView;
                generateQrFragment = (GenerateQR) this.owner;
                generateQrFragment.hideKeyboard(generateQrFragment.dialog.getCurrentFocus());
                // All three fields must be non-null and non-empty. Otherwise the dialog stays open
                // with a snackbar.
                if (primaryInput.getText() != null && firstInput.getText() != null && thirdInput.getText() != null) {
                    if (!InputUtils.isEmpty(primaryInput) && !InputUtils.isEmpty(firstInput) && !InputUtils.isEmpty(thirdInput)) {
                        if (generateQrFragment.dialog != null && generateQrFragment.dialog.isShowing()) {
                            generateQrFragment.dialog.dismiss();
                        }
                        // For example, "12.5" and "77.1" give "12.5,77.1", and the QR text is
                        // "Place\n<coordinates label>:12.5,77.1". Only the name is trimmed.
                        String coordinates = firstInput.getText().toString() + "," + thirdInput.getText().toString();
                        StringBuilder locationData = new StringBuilder();
                        locationData.append(primaryInput.getText().toString().trim());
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
                // shareInfo is overwritten even when the lookup finds nothing. A null result
                // leaves the views unchanged and shows no interstitial.
                homeF.shareInfo = BaseAdFragment.messages.pickMessage(categoryKey);
                if (homeF.shareInfo != null) {
                    // An empty title hides the view (8 is GONE) but its text is still replaced.
                    if (!homeF.shareInfo.title.isEmpty()) {
                        this.firstView.setVisibility(0);
                        this.firstView.setText(homeF.shareInfo.title);
                    } else {
                        this.firstView.setVisibility(8);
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
