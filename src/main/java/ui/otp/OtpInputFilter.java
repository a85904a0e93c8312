/*
 * InputFilter that passes every filter call, with all six arguments unchanged, to a static method
 * on OtpTextView and returns its result.
 */
package ui.otp;

import android.text.InputFilter;
import android.text.Spanned;

import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;

public final class OtpInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return OtpTextView.a(source, start, end, dest, dstart, dend);
    }
}
