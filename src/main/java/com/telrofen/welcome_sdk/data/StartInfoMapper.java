/*
 * Captures two doubles and nine strings with a repository and, as an RxJava Function, hands them
 * all with the incoming ResponseOnboardingStart to accessAddGeolocationAfterStart in one call.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;

public final class StartInfoMapper implements Function {
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final String text6;
    public final String text7;
    public final String text8;
    public final String text9;
    public final double value1;
    public final double value2;
    public final IncodeWelcomeRepository repository;

    /**
     * The constructor puts value1 and value2 before the nine strings, and apply() passes them in
     * that same order. text1 to text9 therefore line up by position with the helper's string
     * parameters, and mixing them up raises no error because all nine share one type.
     */
    public StartInfoMapper(IncodeWelcomeRepository repository, double value1, double value2, String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9) {
        this.repository = repository;
        this.value1 = value1;
        this.value2 = value2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
    }

    @Override
    public final Object apply(Object item) {
        // There is no kind, so every call takes this single path; an item that is not a
        // ResponseOnboardingStart throws ClassCastException.
        return IncodeWelcomeRepository.accessAddGeolocationAfterStart(this.repository, this.value1, this.value2, this.text1, this.text2, this.text3, this.text4, this.text5, this.text6, this.text7, this.text8, this.text9, (ResponseOnboardingStart) item);
    }
}
