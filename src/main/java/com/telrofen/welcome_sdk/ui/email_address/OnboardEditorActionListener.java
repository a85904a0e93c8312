/*
 * Forwards keyboard editor actions from the text fields of the email, name, OTP and phone number
 * screens to a static handler on each screen, along with that screen's view binding and owning
 * fragment or activity. The selector chosen at construction decides which handler runs and which
 * concrete types the stored binding and target are cast to. The handler's boolean result is
 * returned to Android as whether the action was consumed.
 */
package com.telrofen.welcome_sdk.ui.email_address;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityNameBinding;
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEmailAddressBinding;
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentInputPhoneNumberBinding;
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentOtpBinding;
import com.telrofen.welcome_sdk.ui.name.NameActivity;
import com.telrofen.welcome_sdk.ui.phone_number.OtpFragment;
import com.telrofen.welcome_sdk.ui.phone_number.PhoneNumberFragment;

public final class OnboardEditorActionListener implements TextView.OnEditorActionListener {
    public final int selector;
    /**
     * Stored as Object and cast only inside onEditorAction. If the binding and target don't match
     * the selector's screen, the ClassCastException comes when the user presses the action key,
     * not at construction.
     */
    public final Object target;
    public final ViewBinding viewBinding;

    public OnboardEditorActionListener(ViewBinding viewBinding, Object obj, int i) {
        this.selector = i;
        this.viewBinding = viewBinding;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.selector) {
            case 0:
                return EmailAddressFragment.handleEditorAction((OnboardSdkFragmentEmailAddressBinding) this.viewBinding, (EmailAddressFragment) this.target, textView, i, keyEvent);
            case 1:
                return NameActivity.handleEditorAction((OnboardSdkActivityNameBinding) this.viewBinding, (NameActivity) this.target, textView, i, keyEvent);
            case 2:
                return OtpFragment.handleEditorAction((OnboardSdkFragmentOtpBinding) this.viewBinding, (OtpFragment) this.target, textView, i, keyEvent);
            // Any selector other than 0, 1 or 2 is treated as the phone number screen, so its
            // binding and target must be of the phone number types.
            default:
                return PhoneNumberFragment.handleEditorAction((OnboardSdkFragmentInputPhoneNumberBinding) this.viewBinding, (PhoneNumberFragment) this.target, textView, i, keyEvent);
        }
    }
}
