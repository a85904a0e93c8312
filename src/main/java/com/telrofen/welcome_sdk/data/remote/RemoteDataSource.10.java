package com.telrofen.welcome_sdk.data.remote;

import F.n_2;

import Ob.m;
import Ob.x_2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.util.x0_2;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import jf.e_2;

import ne.C_2;
import ne.I_2;
import ne.u_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteDataSource {
    private static int branchIndex;
    private static int branchSeed;
    private final SmileToOnboardService smileService;
    private final SmileToOnboardService fallbackSmileService;
    private final VideoConferenceService videoService;
    private final VideoConferenceService fallbackVideoService;
    private final boolean enabled;

    private static Object addFaceVideoSelfie(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        String payloadValue = (String) args[2];
        Map metadata = (Map) args[3];
        boolean alternate = (Boolean) args[4];
        SmileToOnboardService service;
        C_2 requestBody;
        CaptureType type;
        char seed;
        int length;
        int offset;
        Object[] out;
        try {
            JSONObject payload = new JSONObject();
            seed = (char) (View.resolveSizeAndState(0, 0, 0) + 32237);
            length = 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            offset = Drawable.resolveOpacity(0, 0) + 1050;
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.put(((String) out[0]).intern(), payloadValue);
            if (metadata != null) {
                JSONObject metadataObject = new JSONObject(metadata);
                seed = (char) Gravity.getAbsoluteGravity(0, 0);
                length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                offset = 2266 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                out = new Object[1];
                decodeString(seed, length, offset, out);
                payload.putOpt(((String) out[0]).intern(), metadataObject);
            }
            service = source.smileService();
            requestBody = toRequestBody(payload);
            type = CaptureType.AUTO;
        } catch (JSONException e) {
            seed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            length = KeyEvent.keyCodeFromString("") + 39;
            offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1078;
            out = new Object[1];
            decodeString(seed, length, offset, out);
            String message = ((String) out[0]).intern();
            e_2.a.e(e, message, new Object[0]);
            return null;
        }
        String mode;
        if (!alternate) {
            seed = (char) TextUtils.getCapsMode("", 0, 0);
            length = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            offset = 2281 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            out = new Object[1];
            decodeString(seed, length, offset, out);
            mode = ((String) out[0]).intern();
            branchIndex = (branchSeed + 65) % 128;
        } else {
            int state = branchSeed + 87;
            branchIndex = state % 128;
            if (state % 2 != 0) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                seed = (char) (42502 << (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                length = 48 >>> (ViewConfiguration.getMaximumDrawingCacheSize() >> 1);
                offset = 2876 >> TextUtils.indexOf("", 'C', 0);
                out = new Object[1];
                decodeString(seed, length, offset, out);
                mode = ((String) out[0]).intern();
            } else {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                seed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42502);
                length = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                offset = 1071 - TextUtils.indexOf("", '0', 0);
                out = new Object[1];
                decodeString(seed, length, offset, out);
                mode = ((String) out[0]).intern();
            }
        }
        m result = service.addFaceVideoSelfie(token, requestBody, type, mode).map(new c_2(1));
        branchIndex = (branchSeed + 33) % 128;
        return result;
    }

    public final x_2<I_2> uploadVideo(String token, File file) {
        branchIndex = (branchSeed + 105) % 128;
        char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        int length = View.getDefaultSize(0, 0) + 9;
        int offset = 2444 - TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        String mediaType = ((String) out[0]).intern();
        Pattern mediaTypePattern = u_2.e;
        C_2 requestBody = C_2.create(file, n_2.I(mediaType));
        x_2<I_2> response = smileService().uploadVideo(token, requestBody);
        branchIndex = (branchSeed + 65) % 128;
        return response;
    }

    public final m<ResponseSuccess> addConsent(String token, boolean accepted, String consentId) {
        JSONObject payload = new JSONObject();
        JSONObject consent = new JSONObject();
        JSONArray consents = new JSONArray();
        m result;
        try {
            float pointLength = PointF.length(0.0F, 0.0F);
            char seed = (char) (41554 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
            int length = 8 - View.resolveSize(0, 0);
            int offset = ExpandableListView.getPackedPositionType(0L) + 2539;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            consent.put(((String) out[0]).intern(), accepted);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            seed = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            length = 2 - View.combineMeasuredStates(0, 0);
            offset = TextUtils.indexOf("", '0') + 2548;
            out = new Object[1];
            decodeString(seed, length, offset, out);
            consent.put(((String) out[0]).intern(), consentId);
            consents.put(consent);
            seed = (char) (TextUtils.indexOf("", '0', 0) + 1);
            length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8;
            offset = 2549 - TextUtils.indexOf("", "", 0, 0);
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.put(((String) out[0]).intern(), consents);
            result = smileService().addConsent(token, toRequestBody(payload)).map(new T7.c_2(22));
        } catch (JSONException e) {
            char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int length = 37 - KeyEvent.getDeadChar(0, 0);
            int offset = Color.argb(0, 0, 0, 0) + 2557;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            String message = ((String) out[0]).intern();
            e_2.a.e(e, message, new Object[0]);
            return null;
        }
        int state = branchSeed + 59;
        branchIndex = state % 128;
        if (state % 2 != 0) {
            int unused = 28 / 0;
        }
        return result;
    }

    public final x_2<I_2> addGlobalWatchlistData(String token, GlobalWatchlistModel model) {
        try {
            JSONObject payload = new JSONObject();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char seed = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 9;
            int offset = -16775508 - Color.rgb(0, 0, 0);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.put(((String) out[0]).intern(), model.getFirstName());
            seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            length = 7 - TextUtils.getCapsMode("", 0, 0);
            float minVolume = AudioTrack.getMinVolume();
            offset = 1717 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.put(((String) out[0]).intern(), model.getSurName());
            seed = (char) (MotionEvent.axisFromString("") + 52882);
            length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9;
            offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1724;
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), model.getBirthYear());
            if (model.getCountryCode() != null) {
                ArrayList<Object> countryCodes = new ArrayList<>();
                countryCodes.add(model.getCountryCode());
                JSONArray countryArray = new JSONArray(countryCodes);
                seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                length = TextUtils.indexOf("", '0', 0, 0) + 13;
                offset = 1733 - (android.os.Process.myPid() >> 22);
                out = new Object[1];
                decodeString(seed, length, offset, out);
                payload.put(((String) out[0]).intern(), countryArray);
                branchSeed = (branchIndex + 17) % 128;
            }

            return smileService().addGlobalWatchlistData(token, toRequestBody(payload));
        } catch (JSONException e) {
            char seed = (char) (43774 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            int length = TextUtils.indexOf("", "", 0, 0) + 48;
            int offset = 1745 - KeyEvent.keyCodeFromString("");
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            String message = ((String) out[0]).intern();
            e_2.a.e(e, message, new Object[0]);
            return null;
        }
    }

    public final x_2<ResponseProcessFace> processFace(String token, FaceMatch.MatchType type, boolean alternate) {
        branchIndex = (branchSeed + 35) % 128;
        SmileToOnboardService service = smileService();
        String mode;
        if (!alternate) {
            char seed = (char) (11167 - TextUtils.lastIndexOf("", '0'));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int offset = 2426 - ImageFormat.getBitsPerPixel(0);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            mode = ((String) out[0]).intern();
        } else {
            int state = branchIndex + 119;
            branchSeed = state % 128;
            if (state % 2 == 0) {
                char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() << 13);
                int length = 75 / TextUtils.lastIndexOf("", '\u0002');
                int offset = 15210 << TextUtils.getTrimmedLength("");
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                mode = ((String) out[0]).intern();
            } else {
                char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int length = TextUtils.lastIndexOf("", '0') + 31;
                int offset = TextUtils.getTrimmedLength("") + 2397;
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                mode = ((String) out[0]).intern();
            }
        }
        x_2<I_2> response = service.processFace(mode, type.apiName, token);
        T7.c_2 mapper = new T7.c_2(29);
        x0_2 result = new x0_2(2, response, mapper);
        branchSeed = (branchIndex + 33) % 128;
        return result;
    }

    private static Object fetchCustomConfig(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        int state = branchSeed + 29;
        branchIndex = state % 128;
        int parity = state % 2;
        x_2<I_2> customConfig = source.smileService().getCustomConfig(token);
        if (parity != 0) {
            throw null;
        }
        b_2 mapper = new b_2(6);
        x0_2 result = new x0_2(2, customConfig, mapper);
        branchIndex = (branchSeed + 57) % 128;
        return result;
    }

    public final m<ResponseEKYB> processEkyb(String token, EKYBForm form) {
        m result;
        try {
            JSONObject payload = new JSONObject();
            char seed = (char) View.resolveSize(0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 7 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int offset = 1793 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            String checksKey = ((String) out[0]).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            seed = (char) (33154 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            length = 4 - (android.os.Process.myPid() >> 22);
            offset = KeyEvent.keyCodeFromString("") + 1800;
            out = new Object[1];
            decodeString(seed, length, offset, out);
            List<String> checks = Collections.singletonList(((String) out[0]).intern());
            payload.putOpt(checksKey, new JSONArray(checks));
            seed = (char) (20081 - (ViewConfiguration.getLongPressTimeout() >> 16));
            length = Color.blue(0) + 12;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            offset = 1805 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getBusinessName());
            seed = (char) (Drawable.resolveOpacity(0, 0) + 21333);
            length = 55 - AndroidCharacter.getMirror('0');
            float maxVolume = AudioTrack.getMaxVolume();
            offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1815;
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getHouseNumber());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            seed = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            length = 6 - TextUtils.getCapsMode("", 0, 0);
            offset = 1823 - (ViewConfiguration.getTapTimeout() >> 16);
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getStreet());
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            seed = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
            length = 12 - Gravity.getAbsoluteGravity(0, 0);
            offset = 1829 - Color.red(0);
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getAddressLine2());
            seed = (char) Color.red(0);
            length = KeyEvent.getDeadChar(0, 0) + 7;
            offset = 1841 - View.MeasureSpec.getSize(0);
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getCountry());
            globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            seed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            length = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
            offset = (byte) KeyEvent.getModifierMetaStateMask() + 1849;
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getCity());
            seed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8436);
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 4;
            float minVolume = AudioTrack.getMinVolume();
            offset = 1456 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getState());
            seed = (char) (Color.blue(0) + 42601);
            length = (KeyEvent.getMaxKeyCode() >> 16) + 10;
            offset = 1852 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getZipCode());
            seed = (char) (-16777216 - Color.rgb(0, 0, 0));
            length = 4 - MotionEvent.axisFromString("");
            offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1862;
            out = new Object[1];
            decodeString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getTaxId());
            result = smileService.processEKYBChecks(token, toRequestBody(payload)).map(new b_2(29));
        } catch (JSONException e) {
            char seed = (char) (20344 - KeyEvent.getDeadChar(0, 0));
            int length = 42 - TextUtils.lastIndexOf("", '0');
            int offset = Color.red(0) + 1867;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            String message = ((String) out[0]).intern();
            e_2.a.e(message, new Object[0]);
            return null;
        }
        branchIndex = (branchSeed + 65) % 128;
        return result;
    }
}
