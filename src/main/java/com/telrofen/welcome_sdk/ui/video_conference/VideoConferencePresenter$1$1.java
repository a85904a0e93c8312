/*
 * Handles publisher callbacks from the OpenTok Android SDK for the video conference presenter. An
 * error logs a message and ends the conference on the view with an ERROR result, a created stream
 * logs and sends a stream-shown analytics event tagged with the current screen name, and a
 * destroyed stream only logs. Each log message is built at run time by decode, which maps an
 * encoded byte string through a character table and a shift value, using static helpers found by
 * reflection and cached in ReflectionCache.methods. buildName produces those helpers' method names
 * from nameBytes, and reflective failures are unwrapped and rethrown unchecked through rethrow.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.opentok.android.P_2;
import com.opentok.android.PublisherKit;
import com.opentok.android.U_2;
import com.opentok.android.b0_2;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import logging.LoggerHolder;

class VideoConferencePresenter$1$1 implements U_2 {
    /**
     * Table of byte deltas read by buildName, set by initNameBytes during static initialization;
     * its length also seeds the name of the cursor-advancing helper used in decode.
     */
    private static byte[] nameBytes = null;
    /**
     * Set to 241 by initNameBytes; only its low three bits are used, as the seed for the shift
     * helper's name in decode.
     */
    private static int nameKey;
    /**
     * These four counters are stepped modulo 128 by decode and the listener callbacks, so they
     * stay in 0..127; inside decode their parity decides which branch runs.
     */
    private static int decodeState;
    private static int decodeCounter;
    private static int callState;
    private static int callCounter;
    /**
     * Character table that decode maps element by element through a reflected helper before use;
     * alphabetKey is handed to another helper to get the shift subtracted from every output char.
     */
    private static char[] alphabet;
    private static int alphabetKey;
    /**
     * Pick the decode path: with useBytes set, the byte string path runs first and returns, and
     * the index-array path is taken only when useChars is false.
     */
    private static boolean useChars;
    private static boolean useBytes;
    /**
     * Enclosing presenter listener; its this$0 gives the callbacks access to the presenter's view
     * and eventSource.
     */
    private VideoConferencePresenter$1 listener;

    static {
        // initNameBytes must run before any buildName call because buildName reads nameBytes; it
        // also overwrites nameKey, which the following lines do not touch.
        nameKey = 0;
        initNameBytes();
        decodeState = 0;
        decodeCounter = 1;
        callState = 0;
        callCounter = 1;
        alphabet = new char[]{};
        alphabetKey = -1450187919;
        useChars = true;
        useBytes = true;
    }

    /**
     * Keeps the outer listener so each callback can reach the presenter that owns it.
     */
    public VideoConferencePresenter$1$1(VideoConferencePresenter$1 videoConferencePresenter$1) {
        this.listener = videoConferencePresenter$1;
    }

    // Resolves an encoded string into out[0] through the alphabet table and reflectively loaded helpers.
    private static void decode(String chars, String bytes, int[] indices, int offset, Object[] out) {
        // Any Throwable raised here, checked ones from getBytes or reflection included, leaves
        // through rethrow without being wrapped.
        try {
            Object byteSource = bytes;
            // ISO-8859-1 turns each char in 0..255 into one byte of the same value, so the encoded
            // string carries one table index per byte.
            if (bytes != null) {
                int step = decodeCounter + 19;
                decodeState = step % 128;
                if (step % 2 != 0) {
                    byteSource = bytes.getBytes("ISO-8859-1");
                    int trap = 76 / 0;
                } else {
                    byteSource = bytes.getBytes("ISO-8859-1");
                }
            }
            byte[] byteData = (byte[]) byteSource;
            Object charSource;
            if (chars != null) {
                decodeCounter = (decodeState + 95) % 128;
                charSource = chars.toCharArray();
            } else {
                charSource = chars;
            }
            char[] charData = (char[]) charSource;
            // The cursor holds the index and length for whichever output loop runs, so the
            // reflected helper can read and move the position.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = alphabet;
            Throwable error;
            // Each reflective failure is stored in error and breaks out of this block to the
            // rethrow code below; normal completion returns from inside it.
            decoding: {
                // A null alphabet is used unchanged; otherwise each char is replaced by the result
                // of a static int-to-char helper, looked up once and cached under a fixed key.
                if (table != null) {
                    decodeState = (decodeCounter + 65) % 128;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char source = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) source};
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-985690610);
                            // On a cache miss the owner class is loaded through
                            // ReflectionCache.loadClass with three arguments derived from platform
                            // calls, the method name comes from buildName, and the Method is
                            // stored so later calls skip the lookup.
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char classKey = (char) (42106
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                int classLength = Color.blue(0) + 52;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class owner = (Class) ReflectionCache.loadClass(classKey,
                                        classLength, 2846 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], int.class);
                                methods.put(-985690610, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    // Only the local reference is replaced; the static alphabet array keeps its
                    // original contents.
                    table = mapped;
                }
                // The shift comes from a static int-to-int helper applied to alphabetKey, resolved
                // and cached in the same way as the table helper.
                int key = alphabetKey;
                int shift;
                try {
                    Object[] args = {key};
                    Map methods = ReflectionCache.methods;
                    Object method = methods.get(-353107609);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class owner = (Class) ReflectionCache.loadClass((char) ((scrollFriction
                                > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                31 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                2244 - ExpandableListView.getPackedPositionType(0L));
                        // With nameKey 241, 241 & 7 is 1, so first is 1 and second is 0.
                        byte first = (byte) (nameKey & 7);
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        buildName(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], int.class);
                        methods.put(-353107609, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                // Output chars read the input bytes from last to first: with three bytes, index 0
                // reads byteData[2] and index 2 reads byteData[0]. Each byte plus offset selects a
                // mapped table entry and shift is subtracted, so byte + offset must land inside
                // the table, negative signed bytes included.
                if (useBytes) {
                    char[] result = new char[cursor.length = byteData.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int end = cursor.length;
                        if (index >= end) {
                            out[0] = new String(result);
                            return;
                        }
                        // After this decrement end is the last valid position, so end - index
                        // walks backwards from it.
                        end--;
                        result[index] = (char) (table[byteData[end - index] + offset] - shift);
                        // The loop never increments cursor.index itself; it ends only because this
                        // helper, given the cursor as both arguments, advances it.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(1051675494);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class owner = (Class) ReflectionCache.loadClass((char) ((scrollFriction
                                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 34,
                                        1836 - TextUtils.getOffsetAfter("", 0));
                                // first is the nameBytes length and second is four less; both are
                                // passed to buildName to form the helper's name.
                                byte first = (byte) nameBytes.length;
                                byte second = (byte) (first - 4);
                                Object[] name = new Object[1];
                                buildName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                }
                // Same reversed read over the indices array, but offset is subtracted and this
                // loop advances the cursor itself instead of calling a helper.
                if (!useChars) {
                    char[] result = new char[cursor.length = indices.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int end = cursor.length;
                        if (index >= end) {
                            break;
                        }
                        end--;
                        result[index] = (char) (table[indices[end - index] - offset] - shift);
                        index++;
                        cursor.index = index;
                        decodeCounter = (decodeState + 73) % 128;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Reached when useBytes is false and useChars is true; it walks charData and moves
                // the cursor through the same cached helper as the byte path.
                char[] result = new char[cursor.length = charData.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int end = cursor.length;
                    if (index >= end) {
                        String text = new String(result);
                        int step = decodeState + 25;
                        decodeCounter = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        out[0] = text;
                        return;
                    }
                    int step = decodeCounter + 113;
                    decodeState = step % 128;
                    if (step % 2 != 0) {
                        result[index] = (char) (table[charData[end % index] >> offset] / shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(1051675494);
                            if (method == null) {
                                char classKey = (char) View.MeasureSpec.getMode(0);
                                int classLength = KeyEvent.getDeadChar(0, 0) + 34;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class owner = (Class) ReflectionCache.loadClass(classKey,
                                        classLength, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1835);
                                byte first = (byte) nameBytes.length;
                                byte second = (byte) (first - 4);
                                Object[] name = new Object[1];
                                buildName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    } else {
                        // As in the index path, the char at end - index minus offset selects the
                        // table entry and shift is then subtracted.
                        end--;
                        result[index] = (char) (table[charData[end - index] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(1051675494);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char classKey = (char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1);
                                int classLength = (ViewConfiguration.getEdgeSlop() >> 16) + 34;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) ReflectionCache.loadClass(classKey,
                                        classLength, 1836 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte first = (byte) nameBytes.length;
                                byte second = (byte) (first - 4);
                                Object[] name = new Object[1];
                                buildName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                }
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is thrown when present to surface the real failure; other errors are thrown as
            // caught.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective member name from the name byte table.
    private static void buildName(int seed, byte start, int count, Object[] out) {
        // value starts at seed * 2 + 107 and, after each byte is written, the next table delta is
        // added, so every output byte is a running sum; position starts at 4 - start * 3.
        int value = seed * 2 + 107;
        int position = 4 - start * 3;
        byte[] table = nameBytes;
        int last = count * 3;
        // The result holds count * 3 + 1 bytes: count 2 gives 7 bytes, count 0 gives a single byte
        // and the loop stops after writing it.
        byte[] result = new byte[last + 1];
        int index;
        // With no table, value and position are adjusted once before the loop; the loop still
        // reads table afterwards unless count is 0.
        if (table == null) {
            value += position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) takes 0 as the high byte, so each byte becomes the char
                // with the same low eight bits.
                out[0] = new String(result, 0);
                return;
            }
            byte next = table[position];
            index++;
            value = next + value;
            position++;
        }
    }

    /**
     * Public so it can be called again; each call resets nameBytes and nameKey together.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameKey = 241;
    }

    @Override
    public void onError(PublisherKit publisherKit, P_2 error) {
        // The offset is derived from a platform call and passed to decode, which adds it to each
        // byte before the table lookup.
        int offset = TextUtils.lastIndexOf("", '0', 0) + 128;
        Object[] decoded = new Object[1];
        decode(null, "",
                null, offset, decoded);
        // decode leaves its result in decoded[0]; interning makes equal messages share one String
        // instance.
        String message = ((String) decoded[0]).intern();
        Object[] args = {error.b};
        // The decoded text is the log format and error.b is its single argument, logged at error
        // level.
        LoggerHolder.logger.e(message, args);
        // This is the only callback that ends the conference: the presenter's view gets an ERROR
        // result carrying error.c.
        this.listener.this$0.view.onVideoConferenceEnded(new VideoConferenceResult(ResultCode.ERROR, error.c));
        // Counter bookkeeping only; it does not change what this callback reports.
        callState = (callCounter + 121) % 128;
    }

    public void onStreamCreated(PublisherKit publisherKit, b0_2 stream) {
        // Offset for decode, derived from View.getDefaultSize in the same way the other callbacks
        // derive theirs.
        int offset = View.getDefaultSize(0, 0) + 127;
        Object[] decoded = new Object[1];
        decode(null, "",
                null, offset, decoded);
        String message = ((String) decoded[0]).intern();
        Object[] args = new Object[0];
        LoggerHolder.logger.d(message, args);
        // The event payload has one entry, keyed by the SCREEN_NAME event value and holding the
        // enum name of the current screen from eventSource.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(EventValues.SCREEN_NAME.getValue(), this.listener.this$0.eventSource.getCurrentScreenName().name());
        // Sent under the CONFERENCE module with the same eventSource the screen name was read
        // from.
        EventUtils.sendEvent(this.listener.this$0.eventSource, Event.CONFERENCE_USER_STREAM_SHOWN, Modules.CONFERENCE,
                hashMap);
        // Counter bookkeeping after the event is sent; the parity of step decides the branch
        // below.
        int step = callCounter + 103;
        callState = step % 128;
        if (step % 2 != 0) {
            int trap = 95 / 0;
        }
    }

    public void onStreamDestroyed(PublisherKit publisherKit, b0_2 stream) {
        // Stream removal only logs at debug level; no event is sent and the view is not notified.
        callState = (callCounter + 57) % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The scroll-friction sign is mapped to -1, 0 or 1 and subtracted from 128 to give the
        // decode offset.
        int offset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decode(null, "",
                null, offset, decoded);
        String message = ((String) decoded[0]).intern();
        Object[] args = new Object[0];
        LoggerHolder.logger.d(message, args);
        // callCounter is derived from the callState value set at the start of this callback,
        // keeping both in 0..127.
        callCounter = (callState + 29) % 128;
    }

    /**
     * Generic sneaky throw: T is inferred as RuntimeException at the call site, so checked
     * throwables escape without a throws clause; the RuntimeException return type lets callers
     * write throw rethrow(x) for flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
