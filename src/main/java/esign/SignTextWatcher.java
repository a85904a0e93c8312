/*
 * TextWatcher for the signature input field. After each edit it switches between the default font
 * and the signature typeface, resizes the text, and refreshes the sign button's enabled state from
 * the fragment's shouldEnableSignBtn.
 */
package esign;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;

import com.bravirex.sdk_components.feature.esign.SignDocFragment;
import com.bravirex.sdk_components.widget.appearance.BorderedEditText;

public final class SignTextWatcher implements TextWatcher {
    public final SignDocFragment fragment;
    public final BorderedEditText input;
    public final Typeface typeface;

    public SignTextWatcher(BorderedEditText borderedEditText, Typeface typeface, SignDocFragment signDocFragment) {
        this.input = borderedEditText;
        this.typeface = typeface;
        this.fragment = signDocFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Empty input shows the default font at a smaller size; typed text uses the signature font.
        if (String.valueOf(editable).length() == 0) {
            // A null typeface makes the view fall back to its default font.
            this.input.setTypeface((Typeface) null);
            // setTextSize(float) takes scaled pixels, so the sizes 20 and 28 follow the user's
            // font-scale setting.
            this.input.setTextSize(20.0f);
        } else {
            this.input.setTypeface(this.typeface);
            this.input.setTextSize(28.0f);
        }
        // This runs after either branch, so clearing the field also re-evaluates the button.
        this.fragment.getBinding().btnSign.setEnabled(this.fragment.shouldEnableSignBtn());
    }

    /**
     * This method and onTextChanged are required by TextWatcher and do nothing here.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
