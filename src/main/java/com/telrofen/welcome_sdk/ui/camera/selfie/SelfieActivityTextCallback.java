/*
 * Consumer that carries two fixed strings along with the activity, so an RxJava item can be
 * handled together with that text. Kind 0 goes to handleTextEvent; any other kind goes to
 * handleTextResult.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

public final class SelfieActivityTextCallback implements io.reactivex.functions.Consumer {
    public final int kind;
    public final SelfieActivity activity;
    public final String text;
    public final String secondText;

    /**
     * Parameter order is activity, str, str2, then kind; str becomes text and str2 becomes
     * secondText.
     */
    public SelfieActivityTextCallback(SelfieActivity selfieActivity, String str, String str2, int i) {
        this.kind = i;
        this.activity = selfieActivity;
        this.text = str;
        this.secondText = str2;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        SelfieActivity selfieActivity = this.activity;
        switch (i) {
            case 0:
                String str = this.secondText;
                // Both branches pass the strings in the same order, text first and secondText
                // second.
                SelfieActivity.handleTextEvent(selfieActivity, this.text, str, obj);
                return;
            default:
                String str2 = this.secondText;
                SelfieActivity.handleTextResult(selfieActivity, this.text, str2, obj);
                return;
        }
    }
}
