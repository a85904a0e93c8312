/*
 * RxJava Function that pairs the stored string with each input: variant 0 maps a String through
 * mapStringValue, any other variant maps a ResponseBody through mapResponseBody.
 */
package com.telrofen.welcome_sdk;

public final class ResponseMapper2 implements io.reactivex.functions.Function {
    public final int variant;
    public final String value;

    public ResponseMapper2(String str, int i) {
        this.variant = i;
        this.value = str;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        String str = this.value;
        switch (i) {
            case 0:
                return IncodeWelcome.mapStringValue(str, (String) obj);
            default:
                return IncodeWelcome.mapResponseBody(str, (okhttp3.ResponseBody) obj);
        }
    }
}
