/*
 * Decides whether a view holds sensitive input. For a TextView it tests, in order, password,
 * card-number, person-name, postal-address and phone signals, and only then an email signal, using
 * the view's input type and its displayed text. isSensitiveField runs the chain and calls
 * isCardNumber on the shared INSTANCE. isCardNumber checks the length of the text and its Luhn
 * checksum.
 */
package validation;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import kotlin.text.Regex;

import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class SensitiveInputDetector {

    public static final SensitiveInputDetector INSTANCE = new SensitiveInputDetector();

    /**
     * Returns true as soon as one of the first five signals holds; only when all five fail does
     * the email test decide the result. A view that is not a TextView is never sensitive. A throw
     * outside the per-check guards is reported against the class and yields false, and while the
     * guard flags the class nothing is checked.
     */
    public static final boolean isSensitiveField(View view) {
        if (CrashShieldHandler.isObjectCrashing(SensitiveInputDetector.class)) {
            return false;
        }
        try {
            if (!(view instanceof TextView)) {
                return false;
            }
            // The per-check guards are keyed to INSTANCE, while the outer guard is keyed to the
            // class object.
            SensitiveInputDetector sensitiveInputDetector = INSTANCE;
            TextView textView = (TextView) view;
            // Each check counts as false while the guard suppresses the detector or when it throws.
            boolean isPassword = false;
            if (!CrashShieldHandler.isObjectCrashing(sensitiveInputDetector)) {
                try {
                    // Either an input type exactly equal to 128 or a PasswordTransformationMethod
                    // on the view marks the field as a password.
                    isPassword = textView.getInputType() == 128
                            || textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, sensitiveInputDetector);
                }
            }
            // Because of the &&, isCardNumber runs only when the password test failed; a match on
            // either skips straight to the true return at the end.
            if (!isPassword && !sensitiveInputDetector.isCardNumber(textView)) {
                boolean isPersonName = false;
                if (!CrashShieldHandler.isObjectCrashing(sensitiveInputDetector)) {
                    try {
                        // Each later test is an exact equality on the whole input type value, 96
                        // here, then 112 and 3; a match falls through to the true return below.
                        isPersonName = ((TextView) view).getInputType() == 96;
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, sensitiveInputDetector);
                    }
                }
                if (!isPersonName) {
                    boolean isPostalAddress = false;
                    if (!CrashShieldHandler.isObjectCrashing(sensitiveInputDetector)) {
                        try {
                            isPostalAddress = ((TextView) view).getInputType() == 112;
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, sensitiveInputDetector);
                        }
                    }
                    if (!isPostalAddress) {
                        boolean isPhone = false;
                        if (!CrashShieldHandler.isObjectCrashing(sensitiveInputDetector)) {
                            try {
                                isPhone = ((TextView) view).getInputType() == 3;
                            } catch (Throwable e) {
                                CrashShieldHandler.handleThrowable(e, sensitiveInputDetector);
                            }
                        }
                        if (!isPhone) {
                            TextView textView2 = (TextView) view;
                            boolean isEmail = false;
                            if (!CrashShieldHandler.isObjectCrashing(sensitiveInputDetector)) {
                                try {
                                    // Input type 32 settles the email case on its own. Otherwise
                                    // the displayed text from ViewHierarchy must match Android's
                                    // EMAIL_ADDRESS pattern in full, and null or empty text stays
                                    // false.
                                    if (textView2.getInputType() == 32) {
                                        isEmail = true;
                                    } else {
                                        String text = ViewHierarchy.getTextOfView(textView2);
                                        if (text != null && text.length() != 0) {
                                            isEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                                        }
                                    }
                                } catch (Throwable e) {
                                    CrashShieldHandler.handleThrowable(e, sensitiveInputDetector);
                                    isEmail = false;
                                }
                            }
                            // Only the email result can make a TextView non-sensitive once the
                            // earlier tests have failed.
                            return isEmail;
                        }
                    }
                }
                // Reached when the person-name, postal-address or phone test matched.
                return true;
            }
            // Reached when the password or card-number test matched.
            return true;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, SensitiveInputDetector.class);
            return false;
        }
    }

    /**
     * Returns true only when the text, with whitespace removed, has 12 to 19 characters, all of
     * them decimal digits, and passes the Luhn checksum. A flagged guard state or any throw gives
     * false.
     */
    public final boolean isCardNumber(TextView textView) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            String text = ViewHierarchy.getTextOfView(textView);
            // The pattern \s matches every whitespace character, so spaced groups such as 4111
            // 1111 1111 1111 become one 16-digit run. Other separators, such as dashes, stay in
            // the text and fail the digit check below.
            String digits = new Regex("\\s").replace(text, "");
            int length = digits.length();
            // Accepts lengths 12 through 19 inclusive; a length of 11 or 20 returns false before
            // any character is read.
            if (12 > length || length >= 20) {
                return false;
            }
            // Luhn checksum, walking the digits from right to left.
            boolean doubleDigit = false;
            int sum = 0;
            for (int i = length - 1; -1 < i; i--) {
                char charAt = digits.charAt(i);
                if (!Character.isDigit(charAt)) {
                    return false;
                }
                int digit = Character.digit((int) charAt, 10);
                if (digit < 0) {
                    throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                }
                // Every second digit from the right is doubled, and a doubled value above 9 is
                // replaced by the sum of its digits: 7 doubles to 14, and 14 % 10 + 1 = 5.
                if (doubleDigit && (digit = digit * 2) > 9) {
                    digit = (digit % 10) + 1;
                }
                sum += digit;
                doubleDigit = !doubleDigit;
            }
            // Example: 4111111111111111 gives 8 undoubled ones (8), 7 doubled ones (14) and the
            // leading 4 doubled to 8, a total of 30, which is divisible by 10, so the result is
            // true.
            return sum % 10 == 0;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
            return false;
        }
    }
}
