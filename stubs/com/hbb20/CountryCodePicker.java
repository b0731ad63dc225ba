// Stand-in for hbb20's CountryCodePicker: an inflatable view showing "+<code>" of the selected country
// (default: the locale's country, else US; a tap opens a country list) over the real libphonenumber. The
// registered EditText holds the carrier number; the checks and full numbers work as the library's do.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends LinearLayout {
    final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    final TextView codeView;
    String nameCode = "US";
    EditText carrierNumberEditText;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeView = new TextView(context);
        addView(codeView);
        // The library's XML attributes, such as its default country, are not read here, so the
        // start country comes only from the locale, else US.
        String region = Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
        setCountryForNameCode(util.getSupportedRegions().contains(region) ? region : "US");
        setOnClickListener(v -> showCountryList());
    }

    void showCountryList() {
        List<String> regions = new ArrayList<>(util.getSupportedRegions());
        Collections.sort(regions, (a, b) -> new Locale("", a).getDisplayCountry().compareTo(new Locale("", b).getDisplayCountry()));
        String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new Locale("", regions.get(i)).getDisplayCountry() + " (+" + util.getCountryCodeForRegion(regions.get(i)) + ")";
        }
        // A plain list with no flags or search, unlike the library's own country dialog.
        new AlertDialog.Builder(getContext()).setItems(labels, (dialog, which) -> setCountryForNameCode(regions.get(which))).show();
    }

    public void setCountryForNameCode(String countryNameCode) {
        String region = countryNameCode.toUpperCase(Locale.ROOT);
        if (!util.getSupportedRegions().contains(region)) return;
        nameCode = region;
        codeView.setText(getSelectedCountryCodeWithPlus());
    }

    public void setCountryForPhoneCode(int countryCode) {
        setCountryForNameCode(util.getRegionCodeForCountryCode(countryCode));
    }

    public String getSelectedCountryNameCode() {
        return nameCode;
    }

    public String getSelectedCountryCode() {
        return String.valueOf(util.getCountryCodeForRegion(nameCode));
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + getSelectedCountryCode();
    }

    public void setEditText_registeredCarrierNumber(EditText editText) {
        carrierNumberEditText = editText;
    }

    public void registerCarrierNumberEditText(EditText editText) {
        setEditText_registeredCarrierNumber(editText);
    }

    String carrierNumber() {
        return carrierNumberEditText == null || carrierNumberEditText.getText() == null ? "" : carrierNumberEditText.getText().toString();
    }

    public boolean isValidFullNumber() {
        String number = carrierNumber();
        if (number.trim().isEmpty()) return false;
        try {
            return util.isValidNumber(util.parse("+" + getSelectedCountryCode() + number, nameCode));
        } catch (Exception e) {
            return false;
        }
    }

    /** E.164 without the '+'; if the number does not parse, the country code and the typed digits. */
    public String getFullNumber() {
        try {
            return util.format(util.parse(carrierNumber(), nameCode), PhoneNumberUtil.PhoneNumberFormat.E164).substring(1);
        } catch (Exception e) {
            return getSelectedCountryCode() + carrierNumber().replaceAll("\\D", "");
        }
    }

    public String getFullNumberWithPlus() {
        return "+" + getFullNumber();
    }
}
