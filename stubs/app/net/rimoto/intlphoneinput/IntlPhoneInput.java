/*
 * Stand-in for the IntlPhoneInput view (net.rimoto:intl-phone-input), which no registry serves.
 * It covers only the members the app calls: a country calling code and a number typed into two
 * fields; libphonenumber decides validity and gives the full number.
 */
package net.rimoto.intlphoneinput;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public class IntlPhoneInput extends LinearLayout {
    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private final EditText countryCode;
    private final EditText number;

    public IntlPhoneInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        countryCode = new EditText(context);
        countryCode.setInputType(InputType.TYPE_CLASS_PHONE);
        number = new EditText(context);
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(countryCode, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(number, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Selects the calling code of the device's country.
     */
    public void setDefault() {
        countryCode.setText("+" + phoneNumberUtil.getCountryCodeForRegion(Locale.getDefault().getCountry()));
    }

    public boolean isValid() {
        Phonenumber.PhoneNumber phoneNumber = parse();
        return phoneNumber != null && phoneNumberUtil.isValidNumber(phoneNumber);
    }

    /**
     * The full number in international form, such as +46701234567, or null when it can't be read.
     */
    public String getNumber() {
        Phonenumber.PhoneNumber phoneNumber = parse();
        return phoneNumber == null ? null : phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    private Phonenumber.PhoneNumber parse() {
        try {
            String code = countryCode.getText().toString().replace("+", "").trim();
            String region = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(code));
            return phoneNumberUtil.parse(number.getText().toString(), region);
        } catch (NumberParseException | NumberFormatException e) {
            return null;
        }
    }
}
