/*
 * Listens for conference session events on behalf of an enclosing VideoConferencePresenter. It
 * turns connection, stream and error callbacks into changes to the presenter's publisher, renderer
 * and streamReceived flag, and into calls on its view. Every log message and key string is built
 * at run time by decodeString, which rebuilds text from the static encodedChars array through
 * methods found by reflection and kept in ReflectionCache.methodCache. decodeName supplies some of
 * those method names from the nameBytes table. The callbacks share the presenter's state:
 * onStreamReceived sets streamReceived, and onStreamDropped later reads it to choose between a
 * success and an error result.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ArrayCursor;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.opentok.android.P_2;
import com.opentok.android.Session;
import com.opentok.android.T;
import com.opentok.android.Y_2;
import com.opentok.android.b0_2;
import com.opentok.android.c0_2;
import com.opentok.android.e0_2;

import java.lang.reflect.Method;
import java.util.Map;
import timber.log.Timber;


class VideoConferencePresenter$1 implements Y_2 {
    /**
     * Byte table read by decodeName, where each byte after the first is added to a running value
     * to form the next character; initTable sets it from the static initializer.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int cursorA;
    private static int cursorB;
    private static int counterA;
    private static int counterB;
    /**
     * Source text for decodeString; every string it returns is a window of this array, taken after
     * each character has been mapped.
     */
    private static char[] encodedChars;
    /**
     * Enclosing presenter whose publisher, session, renderer, view and streamReceived fields the
     * callbacks read and write.
     */
    final VideoConferencePresenter this$0;
    /**
     * Context given at construction, used to build the publisher in onConnected and the renderer
     * in onStreamReceived.
     */
    private Context appContext;

    static {
        // Runs initTable before anything else in the class, so nameBytes is set before any
        // decodeName call can read it.
        initTable();
        cursorA = 0;
        cursorB = 1;
        counterA = 0;
        counterB = 1;
        encodedChars = new char[]{};
    }

    public VideoConferencePresenter$1(VideoConferencePresenter videoConferencePresenter, Context context) {
        this.this$0 = videoConferencePresenter;
        this.appContext = context;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(String pattern, boolean reverse, int[] params, Object[] out) {
        // The steps run in a fixed order: map the source characters, cut the window, transform it
        // using the flag bytes, rotate, reverse, then subtract the shift. Any step that throws
        // leaves the decode block and reaches the rethrow code after it.
        try {
            byte[] flags = (byte[]) (pattern != null ? pattern.getBytes("") : pattern);
            // The cursor's index field drives both the flag loop and the reverse loop below.
            ArrayCursor cursor = new ArrayCursor();
            // params holds offset, length, shift and rotation in that order, so it must have at
            // least four entries.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                // Each character of encodedChars is passed through a one-argument static method;
                // the mapped array replaces source only after the whole loop has succeeded.
                if (source != null) {
                    int step = cursorB + 45;
                    cursorA = step % 128;
                    char[] mapped;
                    int sourceLength;
                    if (step % 2 != 0) {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                    } else {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                    }
                    for (int j = 0; j < sourceLength; j++) {
                        cursorA = (cursorB + 99) % 128;
                        char encoded = source[j];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encoded};
                            Map methodCache = ReflectionCache.methodCache;
                            // Resolved methods are cached under fixed integer keys, so the
                            // reflective lookup happens once and later calls reuse the stored
                            // Method.
                            Object method = methodCache.get(551259601);
                            if (method == null) {
                                char key = (char) TextUtils.getTrimmedLength("");
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.resolveClass(key,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 71,
                                        KeyEvent.keyCodeFromString("") + 121)).getMethod("", int.class);
                                methodCache.put(551259601, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // Leaving the labelled block skips building a result; the stored
                            // throwable is handled after the block.
                            break decode;
                        }
                        mapped[j] = decodedChar;
                    }
                    source = mapped;
                }
                char[] result = new char[length];
                // Takes length characters starting at offset; if offset plus length exceeds the
                // source size, arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(source, offset, result, 0, length);
                // Without a flag array the window is kept as it is. With one, flags[i] == 1 picks
                // one two-argument method for position i, and any other byte picks a different
                // one.
                if (flags != null) {
                    char[] transformed = new char[length];
                    cursor.index = 0;
                    // Each call receives the current character and the previous output character,
                    // so outputs chain: position 0 gets '\0' as previous, position 1 gets
                    // transformed[0], and so on.
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            result = transformed;
                            break;
                        }
                        if (flags[position] == 1) {
                            char current = result[position];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-630908367);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass((char) Color.blue(0),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 75,
                                            ExpandableListView.getPackedPositionChild(0L) + 268);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = owner.getMethod("", parameterTypes);
                                    methodCache.put(-630908367, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            transformed[position] = decodedChar;
                        } else {
                            char current = result[position];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-1193249630);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass((char) (-1
                                            - TextUtils.indexOf("", '0', 0, 0)), Color.alpha(0) + 90,
                                            1608 - TextUtils.getOffsetBefore("", 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] names = new Object[1];
                                    decodeName(first, second, (byte) second, names);
                                    String methodName = (String) names[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = owner.getMethod(methodName, parameterTypes);
                                    methodCache.put(-1193249630, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            transformed[position] = decodedChar;
                        }
                        // previous is read before the cursor moves, so it holds the character just
                        // written at this position.
                        previous = transformed[cursor.index];
                        // Nothing else in this loop changes cursor.index, so the loop ends only
                        // when this reflective call has moved it up to length.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(61910177);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 7808), TextUtils.getCapsMode("", 0, 0) + 84,
                                        Color.rgb(0, 0, 0) + 16778302);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] names = new Object[1];
                                decodeName(first, second, (byte) (second - 1), names);
                                method = owner.getMethod((String) names[0], Object.class, Object.class);
                                methodCache.put(61910177, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                }
                int index;
                // Rotates left by rotation places: for abcde with rotation 2, copy[0..1] moves to
                // result[3..4] and copy[2..4] moves to result[0..2], giving cdeab. A rotation
                // larger than length makes split negative, and arraycopy then throws.
                if (rotation > 0) {
                    cursorB = (cursorA + 121) % 128;
                    char[] copy = new char[length];
                    index = 0;
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                } else {
                    index = 0;
                }
                // Reverses the whole window, so abc becomes cba; cursor.index is kept in step with
                // the loop index on each pass.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.index = index;
                        index = cursor.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = result[length - index - 1];
                        index++;
                    }
                    result = reversed;
                }
                // Lowers every character by params[2]; for example, d with a shift of 3 becomes a.
                // A shift of zero or less leaves the characters unchanged.
                if (shift > 0) {
                    cursor.index = 0;
                    cursorB = (cursorA + 87) % 128;
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        result[position] -= params[2];
                        position++;
                        cursor.index = position;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present and callers see the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Routes every throwable, checked ones included, out of a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from the name table into out[0].
    private static void decodeName(byte lengthKey, int start, short offsetKey, Object[] out) {
        // The first character is start + 67, and each later one adds the next table byte. The
        // output length is 1 - lengthKey * 4, so lengthKey 0 yields a single character and never
        // reads the table. When the table is null, the starting position is also added to the
        // first value.
        int value = start + 67;
        int length = 1 - lengthKey * 4;
        byte[] table = nameBytes;
        int position = 3 - offsetKey * 3;
        byte[] chars = new byte[length];
        int index;
        if (table == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            // Each value is cut to a byte; new String(chars, 0) then uses it as the low byte of a
            // char whose high byte is zero.
            chars[index] = (byte) value;
            if (next == length) {
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            // position is incremented before the read, so the first table byte used sits at index
            // 4 - offsetKey * 3.
            value += table[position];
            index = next;
        }
    }

    /**
     * Sets the table and seed that decodeName reads; the static initializer calls it before
     * anything else in the class runs.
     */
    public static void initTable() {
        nameBytes = new byte[]{};
        nameSeed = 40;
    }

    /**
     * Runs when the session connects. It logs, creates a publisher from appContext, passes it to
     * the session's f, and attaches a VideoConferencePresenter$1$1 that holds this listener. It
     * then calls the session's h with a decoded string and null.
     */
    public void onConnected(Session session) {
        int[] params = {};
        Object[] decoded = new Object[1];
        decodeString("", true, params, decoded);
        String message = ((String) decoded[0]).intern();
        Object[] logArgs = new Object[0];
        Timber.Forest.d(message, logArgs);
        VideoConferencePresenter videoConferencePresenter = this.this$0;
        // Stored on the presenter so onStreamReceived can read it later; before this runs,
        // onStreamReceived sees null and skips setting up the local video.
        videoConferencePresenter.publisher = new T(this.appContext, true, null, null, null);
        this.this$0.session.f(this.this$0.publisher);
        this.this$0.publisher.b = new VideoConferencePresenter$1$1(this);
        Session currentSession = this.this$0.session;
        int[] params2 = {};
        Object[] decoded2 = new Object[1];
        decodeString("", false, params2, decoded2);
        currentSession.h(((String) decoded2[0]).intern(), null);
        counterA = (counterB + 47) % 128;
    }

    /**
     * Only logs a decoded message; neither branch changes presenter or view state on disconnect.
     */
    public void onDisconnected(Session session) {
        int i = counterB + 75;
        counterA = i % 128;
        if (i % 2 != 0) {
            int[] params = {};
            Object[] decoded = new Object[1];
            decodeString("", false, params, decoded);
            String message = ((String) decoded[0]).intern();
            Object[] logArgs = new Object[0];
            Timber.Forest.d(message, logArgs);
        } else {
            int[] params = {};
            Object[] decoded = new Object[1];
            decodeString("", false, params, decoded);
            String message = ((String) decoded[0]).intern();
            Object[] logArgs = new Object[0];
            Timber.Forest.d(message, logArgs);
        }
    }

    /**
     * Logs error.b with a decoded message, then ends the conference with an ERROR result carrying
     * error.c; no presenter field is reset here.
     */
    @Override
    public void onError(Session session, P_2 error) {
        int[] params = {};
        Object[] decoded = new Object[1];
        decodeString("", true, params, decoded);
        String message = ((String) decoded[0]).intern();
        Object[] logArgs = {error.b};
        Timber.Forest.e(message, logArgs);
        this.this$0.view.onVideoConferenceEnded(new VideoConferenceResult(ResultCode.ERROR, error.c));
        counterB = (counterA + 81) % 128;
    }

    /**
     * Ends the conference when a stream drops. The result is SUCCESS if onStreamReceived has
     * already set streamReceived, and otherwise ERROR wrapping an IncodeGenericError with a
     * decoded message.
     */
    public void onStreamDropped(Session session, b0_2 stream) {
        int i = counterA + 33;
        counterB = i % 128;
        VideoConferenceContract.View view;
        VideoConferenceResult videoConferenceResult;
        notReceived: {
            if (i % 2 == 0) {
                int[] params = {};
                Object[] decoded = new Object[1];
                decodeString("", false, params, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] logArgs = new Object[0];
                Timber.Forest.d(message, logArgs);
                VideoConferencePresenter presenter = this.this$0;
                view = presenter.view;
                // streamReceived decides the outcome, so a drop before any stream has arrived
                // counts as a failure.
                if (!presenter.streamReceived) {
                    break notReceived;
                }
            } else {
                int[] params = {};
                Object[] decoded = new Object[1];
                decodeString("", true, params, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] logArgs = new Object[0];
                Timber.Forest.d(message, logArgs);
                VideoConferencePresenter presenter = this.this$0;
                view = presenter.view;
                if (!presenter.streamReceived) {
                    break notReceived;
                }
            }
            ResultCode code = ResultCode.SUCCESS;
            videoConferenceResult = new VideoConferenceResult(code);
            counterA = (counterB + 1) % 128;
            view.onVideoConferenceEnded(videoConferenceResult);
            counterB = (counterA + 63) % 128;
            return;
        }
        // Reached only through the break when no stream was received; the error message is built
        // at run time like the log text.
        ResultCode code = ResultCode.ERROR;
        int[] params = {};
        Object[] decoded = new Object[1];
        decodeString("", true, params, decoded);
        String message = ((String) decoded[0]).intern();
        IncodeGenericError error = new IncodeGenericError(message);
        videoConferenceResult = new VideoConferenceResult(code, error);
        view.onVideoConferenceEnded(videoConferenceResult);
        counterB = (counterA + 63) % 128;
    }

    /**
     * Marks that a stream arrived and hides the spinner. When a publisher exists, it also prepares
     * and shows the local video view. The renderer setup and onVideoConferenceSet at the end run
     * whether or not a publisher exists.
     */
    public void onStreamReceived(Session session, b0_2 stream) {
        int i = counterB + 1;
        counterA = i % 128;
        noPublisher: {
            if (i % 2 != 0) {
                int[] params = {};
                Object[] decoded = new Object[1];
                decodeString("", true, params, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] logArgs = new Object[0];
                Timber.Forest.d(message, logArgs);
                VideoConferencePresenter presenter = this.this$0;
                // Set before the view is touched, so a later onStreamDropped reports success for
                // this session.
                presenter.streamReceived = true;
                presenter.view.hideLoadingSpinner();
                if (this.this$0.publisher == null) {
                    break noPublisher;
                }
            } else {
                int[] params = {};
                Object[] decoded = new Object[1];
                decodeString("", true, params, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] logArgs = new Object[0];
                Timber.Forest.d(message, logArgs);
                VideoConferencePresenter presenter = this.this$0;
                presenter.streamReceived = true;
                presenter.view.hideLoadingSpinner();
                if (this.this$0.publisher == null) {
                    break noPublisher;
                }
            }
            // The local view is taken from the publisher's c field when c is set.
            com.opentok.android.b_2 renderer = this.this$0.publisher.c;
            View view;
            if (renderer != null) {
                view = renderer.a();
            } else {
                view = null;
            }
            com.opentok.android.b_2 styledRenderer = this.this$0.publisher.c;
            int[] params = {};
            Object[] decoded = new Object[1];
            decodeString("", true, params, decoded);
            String key = ((String) decoded[0]).intern();
            int[] params2 = {};
            Object[] decoded2 = new Object[1];
            decodeString("", false, params2, decoded2);
            // Passes a pair of decoded strings to the same object the view came from, before the
            // view is shown.
            styledRenderer.d(key, ((String) decoded2[0]).intern());
            // setZOrderOnTop(true) places the GL surface's window above the activity window, so
            // the local preview is not hidden behind other surfaces; other view types are shown
            // unchanged.
            if (view instanceof GLSurfaceView) {
                counterA = (counterB + 123) % 128;
                ((GLSurfaceView) view).setZOrderOnTop(true);
                counterA = (counterB + 91) % 128;
            }
            this.this$0.view.showMyVideo(view);
        }
        VideoConferencePresenter presenter = this.this$0;
        // The renderer is created only once and reused by later stream events; a null appContext
        // passes null to the c0_2 constructor.
        if (presenter.renderer == null) {
            Context context = this.appContext;
            presenter.renderer = new c0_2(context != null ? e0_2.a(context) : null);
        }
        presenter.view.onVideoConferenceSet();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it performs no check and the throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
