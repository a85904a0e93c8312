/*
 * Shows the chat panel of a video conference inside a VideoConferenceActivity host. newInstance
 * stores the participant name and chat file path in the arguments under decoded keys, onCreate
 * reads them back, and onCreateView sets up the title, a ChatAdapter over the activity's messages,
 * a send-button text watcher and a click handler. From onStart to onStop the fragment follows the
 * activity's new-message subject, and on each emission it refreshes the adapter and scrolls to the
 * end. Sending publishes a USER message to the activity's user chat subject and empties the input.
 * Keys and the log tag come from decryptString, which calls round methods found by reflection and
 * kept in a cache.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.ColorRes;
import app.resources.StringResources;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionSupport;
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoConferenceChatBinding;
import com.telrofen.welcome_sdk.ui.ml_consent.ConsentClickDispatcher;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;

import logging.LoggerHolder;

import androidx.core.content.ContextCompat;
import io.reactivex.disposables.CompositeDisposable;

public class VideoConferenceChatFragment extends Fragment {
    private static int flowCounter;
    private static int flowState;
    /**
     * Taken from the activity in onStart and used only to find the last index when scrolling.
     */
    private List<VideoConferenceChatMessage> chatMessages;
    /**
     * Set in onCreateView and read by the text watcher, the send path and the new-message handler.
     */
    OnboardSdkFragmentVideoConferenceChatBinding binding;
    /**
     * Holds the new-message subscription made in each onStart.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Byte table walked by buildLookupName; initNameTable assigns it during class initialisation.
     */
    private static byte[] nameTable = null;
    private static int decodeCounter;
    private static int decodeState;
    private File chatFile;
    private ChatAdapter chatAdapter;
    private String participantName;

    /**
     * Sets the four char keys that every decryptString round reads; the static block calls it
     * before any decoding can run.
     */
    public static void initKeys() {
        secondShiftKey = '\u6784';
        secondMixKey = '\u1bfa';
        firstShiftKey = '\ub991';
        firstMixKey = '\ud500';
    }

    // Decodes an obfuscated string of the given length; each pair of chars goes through 16 reflective rounds.
    private static void decryptString(String cipherText, int length, Object[] output) {
        try {
            char[] cipherChars;
            if (cipherText != null) {
                decodeCounter = (decodeState + 33) % 128;
                cipherChars = cipherText.toCharArray();
            } else {
                cipherChars = null;
            }

            DecodeCursor state = new DecodeCursor();
            // A null cipherText leaves cipherChars null and fails here with NullPointerException;
            // each outer pass reads position and position + 1, so the input length must be even.
            char[] outputChars = new char[cipherChars.length];
            state.position = 0;
            char[] blockPair = new char[2];
            decodeCounter = (decodeState + 79) % 128;

            while (state.position < cipherChars.length) {
                blockPair[0] = cipherChars[state.position];
                blockPair[1] = cipherChars[state.position + 1];
                // The round value starts at 58224 and drops by 40503 after each of the 16 rounds,
                // in int arithmetic, so each round mixes in a different value.
                int key3Counter = 58224;
                int roundIdx = 0;
                while (roundIdx < 16) {
                    char word1 = blockPair[1];
                    char word0 = blockPair[0];
                    // First half of a round: word0 is combined with the round value and
                    // firstShiftKey, then the reflective method gets word1, that result, word0 >>>
                    // 5 and firstMixKey and returns the new second char.
                    int shiftWalkA = word0 + key3Counter
                            ^ (word0 << 4) + (char) (int) (firstShiftKey ^ 0x2c3d7ae1ad7749dL);
                    int shiftedWord0A = word0 >>> 5;
                    char feistelXorA = firstMixKey;
                    char firstResult;
                    try {
                        Object[] roundArgs = new Object[4];
                        roundArgs[3] = (int) feistelXorA;
                        roundArgs[2] = shiftedWord0A;
                        roundArgs[1] = shiftWalkA;
                        roundArgs[0] = (int) word1;
                        Map cache = ReflectionSupport.methodCache;
                        // The method is resolved once and then reused from the shared cache; its
                        // class comes from ReflectionSupport.resolveClass and its name from
                        // buildLookupName.
                        Object cachedEntry = cache.get(1571858007);
                        if (cachedEntry == null) {
                            Class<?> target = (Class<?>) ReflectionSupport.resolveClass(
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    AndroidCharacter.getMirror('0') - 11,
                                    Color.rgb(0, 0, 0) + 16780638);
                            byte nameByte = (byte) 0;
                            byte nameByte2 = (byte) nameByte;
                            Object[] nameOut = new Object[1];
                            buildLookupName(nameByte, nameByte2, (byte) nameByte2, nameOut);
                            cachedEntry = target.getMethod((String) nameOut[0],
                                    int.class, int.class, int.class, int.class);
                            cache.put(1571858007, cachedEntry);
                        }
                        firstResult = (Character) ((Method) cachedEntry).invoke(null, roundArgs);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    blockPair[1] = firstResult;
                    // Second half feeds the new second char with secondShiftKey and secondMixKey
                    // to produce the new first char, so it has to run after the first half.
                    char word0Again = blockPair[0];
                    int feistelAdd2 = firstResult + key3Counter
                            ^ (firstResult << 4) + (char) (int) (secondShiftKey ^ 0x2c3d7ae1ad7749dL);
                    int shiftedWord0B = firstResult >>> 5;
                    char feistelXorB = secondMixKey;
                    char secondResult;
                    try {
                        Object[] roundArgs = new Object[4];
                        roundArgs[3] = (int) feistelXorB;
                        roundArgs[2] = shiftedWord0B;
                        roundArgs[1] = feistelAdd2;
                        roundArgs[0] = (int) word0Again;
                        Map indexA = ReflectionSupport.methodCache;
                        Object cachedA = indexA.get(1571858007);
                        // Same cache key as the first half, so whichever half runs first stores
                        // the method that both use.
                        if (cachedA == null) {
                            Class<?> targetClass = (Class<?>) ReflectionSupport.resolveClass(
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    37 - Color.green(0),
                                    3422 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] nameOut = new Object[1];
                            buildLookupName(b, b2, (byte) b2, nameOut);
                            cachedA = targetClass.getMethod((String) nameOut[0],
                                    int.class, int.class, int.class, int.class);
                            indexA.put(1571858007, cachedA);
                        }
                        secondResult = (Character) ((Method) cachedA).invoke(null, roundArgs);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    blockPair[0] = secondResult;
                    key3Counter -= 40503;
                    roundIdx++;
                }
                // After all 16 rounds the pair goes to the same two positions in outputChars.
                outputChars[state.position] = blockPair[0];
                outputChars[state.position + 1] = blockPair[1];
                // Reflective step that moves the cursor on to the next pair
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Map stepCache = ReflectionSupport.methodCache;
                    Object cachedLocalIncrement = stepCache.get(-1973798904);
                    if (cachedLocalIncrement == null) {
                        Class<?> targetClass = (Class<?>) ReflectionSupport.resolveClass(
                                (char) (-1 - MotionEvent.axisFromString("")),
                                45 - android.os.Process.getGidForName(""),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 2072);
                        // With decryptSalt set to 107 by initNameTable, 107 & 5 is 1, giving
                        // stepByte 1 and stepByte2 0.
                        byte stepByte = (byte) (decryptSalt & 5);
                        byte stepByte2 = (byte) (stepByte - 1);
                        Object[] nameOut = new Object[1];
                        buildLookupName(stepByte, stepByte2, (byte) stepByte2, nameOut);
                        cachedLocalIncrement = targetClass.getMethod(
                                (String) nameOut[0],
                                Object.class, Object.class);
                        stepCache.put(-1973798904, cachedLocalIncrement);
                    }
                    ((Method) cachedLocalIncrement).invoke(null, stepArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Keeps only the first length chars of the decoded buffer; a length beyond the buffer
            // throws StringIndexOutOfBoundsException.
            String resultStr = new String(outputChars, 0, length);
            decodeState = (decodeCounter + 5) % 128;
            output[0] = resultStr;
        } catch (Throwable ex) {
            // rethrow lets checked exceptions leave this method without a throws clause.
            throw rethrow(ex);
        }
    }

    // Builds a reflective method name from the name table.
    private static void buildLookupName(byte seedByte, int halfLength, byte offsetByte, Object[] nameOut) {
        // Produces len + 1 bytes: the first is seedByte * 4 + 66, and each next one adds
        // nameTable[off] to the running value, with off starting at offsetByte * 2 + 4. For
        // example, seedByte 0, halfLength 0 and offsetByte 0 give len 0, so the loop writes one
        // byte and returns without reading the table.
        byte[] seed = nameTable;
        int len = halfLength * 2;
        int off = offsetByte * 2 + 4;
        int keyValue = seedByte * 4 + 66;
        byte[] nameBytes = new byte[len + 1];
        int index;
        if (seed == null) {
            keyValue = off + keyValue;
            off++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            nameBytes[index] = (byte) keyValue;
            int index2 = index + 1;
            if (index == len) {
                // This String constructor maps each byte to a char whose high byte is 0.
                nameOut[0] = new String(nameBytes, 0);
                return;
            }
            keyValue += seed[off];
            off++;
            index = index2;
        }
    }

    /**
     * The generic cast is erased, so the throwable is rethrown unchanged, checked or not; the
     * RuntimeException return type only lets callers write throw rethrow(ex).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

    /**
     * Called from the static block; it also sets decryptSalt to 107, which replaces the 0 assigned
     * just before.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        decryptSalt = 107;
    }

    static {
        // The table, salt and keys have to be set here, before any static method decodes a string.
        decryptSalt = 0;
        initNameTable();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        initKeys();
        ViewConfiguration.getJumpTapTimeout();
        ExpandableListView.getPackedPositionForChild(0, 0);
        int i = flowState + 41;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * chatFile must be non-null because its absolute path is read; both values are stored as
     * strings, and onCreate rebuilds the File from the path.
     */
    public static VideoConferenceChatFragment newInstance(String participantName, File chatFile) {
        VideoConferenceChatFragment fragment = new VideoConferenceChatFragment();
        Bundle bundle = new Bundle();
        int slot1 = 17 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] out1 = new Object[1];
        decryptString("", slot1, out1);
        bundle.putString(((String) out1[0]).intern(), participantName);
        int slot2 = TextUtils.indexOf("", '0', 0, 0) + 18;
        Object[] out2 = new Object[1];
        decryptString("", slot2, out2);
        bundle.putString(((String) out2[0]).intern(), chatFile.getAbsolutePath());
        fragment.setArguments(bundle);
        int i = flowState + 25;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int unused = 29 / 0;
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int slot1 = Color.alpha(0) + 18;
        Object[] out1 = new Object[1];
        decryptString("", slot1, out1);
        // getArguments() is non-null only when arguments were set, as newInstance does; the value
        // under the second key becomes a new File.
        this.participantName = (String) getArguments().get(((String) out1[0]).intern());
        int slot2 = 17 - KeyEvent.normalizeMetaState(0);
        Object[] out2 = new Object[1];
        decryptString("", slot2, out2);
        this.chatFile = new File((String) getArguments().get(((String) out2[0]).intern()));
        int i = flowState + 85;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates into container, and the title is formatted from participantName, which onCreate
        // has to set first.
        this.binding = OnboardSdkFragmentVideoConferenceChatBinding.inflate(inflater, container);
        this.binding.chatTitle.setText(getString(StringResources.onboard_sdk_chat_with, this.participantName));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.binding.messageList.setLayoutManager(linearLayoutManager);
        // The cast means the fragment works only inside a VideoConferenceActivity; the adapter
        // receives the activity's message list and the chat file.
        this.chatAdapter = new ChatAdapter(((VideoConferenceActivity) getActivity()).getChatMessages(), this.chatFile);
        this.binding.messageList.setAdapter(this.chatAdapter);
        VideoConferenceChatFragment self = this;
        this.binding.messageInput.addTextChangedListener(new TextWatcher() {
            private static int watchCounter;
            private static int watchState = 1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                watchState = (watchCounter + 77) % 128;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                watchCounter = (watchState + 5) % 128;
                // Blank or whitespace-only input gives the button the disabled text color, and any
                // other text enables it with the default color.
                if (s.toString().trim().length() == 0) {
                    int i = watchState + 5;
                    watchCounter = i % 128;
                    boolean z = true;
                    if (i % 2 == 0) {
                        z = false;
                    }
                    self.binding.sendButton.setEnabled(z);
                    self.binding.sendButton.setTextColor(ContextCompat.getColor(self.getActivity(), ColorRes.onboard_sdk_TextColorDisabled));
                    return;
                }
                self.binding.sendButton.setEnabled(true);
                self.binding.sendButton.setTextColor(ContextCompat.getColor(self.getActivity(), ColorRes.onboard_sdk_TextColorDefault));
                int i = watchCounter + 91;
                watchState = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int i = watchCounter + 103;
                watchState = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            }
        });
        // Send-button clicks go to a ConsentClickDispatcher built with this fragment and 6.
        this.binding.sendButton.setOnClickListener(new ConsentClickDispatcher(this, 6));
        OnboardSdkFragmentVideoConferenceChatBinding onboardSdkFragmentVideoConferenceChatBinding = this.binding;
        int i = flowState + 59;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return onboardSdkFragmentVideoConferenceChatBinding.getRoot();
    }

    @Override
    public void onStart() {
        flowCounter = (flowState + 103) % 128;
        super.onStart();
        // Each onStart takes the list again and subscribes anew; because onStop clears the
        // subscription, at most one is active while the fragment is started.
        VideoConferenceActivity activity = (VideoConferenceActivity) getActivity();
        this.chatMessages = activity.getChatMessages();
        this.disposables.add(activity.getNewChatMessagePublishSubject().subscribe(this::onChatMessageSent));
        int i = flowCounter + 105;
        flowState = i % 128;
        if (i % 2 == 0) {
            int unused = 72 / 0;
        }
    }

    /**
     * Ignores success; it notifies the adapter and then scrolls to the last index of chatMessages.
     */
    private void onChatMessageSent(Boolean success) {
        flowState = (flowCounter + 1) % 128;
        int slot = 28 - Gravity.getAbsoluteGravity(0, 0);
        Object[] out = new Object[1];
        decryptString("", slot, out);
        LoggerHolder.logger.d(((String) out[0]).intern(), new Object[0]);
        this.chatAdapter.onNewChatMessage();
        this.binding.messageList.scrollToPosition(this.chatMessages.size() - 1);
        int i = flowState + 53;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int unused = 99 / 0;
        }
    }

    private void sendMessage(View view) {
        flowCounter = (flowState + 33) % 128;
        publishUserMessage();
        flowState = (flowCounter + 101) % 128;
    }

    @Override
    public void onStop() {
        int i = flowCounter + 23;
        flowState = i % 128;
        if (i % 2 == 0) {
            super.onStop();
            this.disposables.clear();
            throw null;
        }
        super.onStop();
        // clear, unlike dispose, leaves the CompositeDisposable usable for the next onStart.
        this.disposables.clear();
        flowState = (flowCounter + 1) % 128;
    }

    private void publishUserMessage() {
        ((VideoConferenceActivity) getActivity()).getUserChatPublishSubject().onNext(new VideoConferenceChatMessage(this.binding.messageInput.getText().toString(), new Date().getTime(), VideoConferenceChatMessageAuthor.USER));
        // Emptying the field fires the text watcher, which gives the send button the disabled
        // color again.
        this.binding.messageInput.setText("");
        flowState = (flowCounter + 13) % 128;
    }

    /**
     * Static bridges that let code outside the class reach the private handlers onChatMessageSent
     * and sendMessage.
     */
    public static void forwardChatMessageSent(VideoConferenceChatFragment instance, Boolean success) {
        instance.onChatMessageSent(success);
    }

    public static void forwardSendClick(VideoConferenceChatFragment instance, View view) {
        instance.sendMessage(view);
    }

    /**
     * These fields are declared without initializers, so the values that initKeys and
     * initNameTable set in the static block are kept.
     */
    private static char secondShiftKey;
    private static char secondMixKey;
    private static char firstShiftKey;
    private static char firstMixKey;
    private static int decryptSalt;
}
