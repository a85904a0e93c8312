/*
 * Shows the outcome of an ID check in a fragment. newInstance stores the front and back image
 * files and the results. onCreateView inflates the binding, sets the overall status icon, and then
 * either fills in the scores or switches to a manual check notice. showResults colours and sets
 * the overall score, loads both ID images through Glide, and fills the photo and ID sections
 * through addProperties and createPropertyView. The static counters flowStep, flowStepNext,
 * decodeStep and decodeStepNext are shared by every instance and rewritten on most calls, and
 * binding must be set before showResults or hideScores touch the views.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import androidx.core.util.Pair;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.resources.DimenIds;
import app.resources.DrawableIds;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.IdVerificationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentIdVerificationBinding;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import androidx.core.content.ContextCompat;

public class IdVerificationResultsFragment extends Fragment {
	/**
	 * Byte source that decodeName adds up to build reflective method names; initStatics assigns it
	 * in the static initializer before any decode can run.
	 */
	private static byte[] nameBytes = null;
	private static int nameSeed = 0;
	// Counters updated along the control flow
	private static int decodeStep;
	private static int decodeStepNext;
	private static int flowStep;
	private static int flowStepNext;
	/**
	 * Character table that decodeString indexes into; when it is non-null, each entry is first
	 * mapped through a reflected int-to-char method.
	 */
	private static char[] decodeTable;
	/**
	 * Passed to a reflected int method whose result is subtracted from every character
	 * decodeString emits.
	 */
	private static int decodeKey;
	private static boolean useCharInput;
	private static boolean useByteInput;

	/**
	 * Set only by newInstance and kept across configuration changes by setRetainInstance rather
	 * than through fragment arguments.
	 */
	private File frontImageFile;
	private OnboardSdkResultsFragmentIdVerificationBinding binding;
	private IdVerificationResults results;
	private File backImageFile;

	static {
		// Runs first so that nameBytes and nameSeed are in place before the counters and the
		// decode table are set.
		initStatics();
		decodeStep = 0;
		decodeStepNext = 1;
		flowStep = 0;
		flowStepNext = 1;
		decodeTable = new char[]{};
		decodeKey = -1450187791;
		useCharInput = true;
		useByteInput = true;
	}

	/**
	 * Needs binding and results to be non-null; onCreateView calls it only when no manual check is
	 * needed.
	 */
	private void showResults(Context context) {
		flowStep = (flowStepNext + 47) % 128;
		binding.overallScore.setTextColor(ContextCompat.getColor(context, results.getOverallStatusColorResId()));
		binding.overallScore.setText(results.getOverallScore());
		// Each side gets its own placeholder drawable, which Glide shows while the file loads.
		loadImage(frontImageFile, DrawableIds.onboard_sdk_placeholder_id_front, binding.frontImage);
		loadImage(backImageFile, DrawableIds.onboard_sdk_placeholder_id_back, binding.backImage);
		addProperties(binding.photoLayout, results.getPhotoSecurityAndQualityMap());
		addProperties(binding.idLayout, results.getIdSpecificMap());
		flowStepNext = (flowStep + 121) % 128;
	}

	/**
	 * Routes through dispatch, which ignores its three numeric arguments and calls hideScores with
	 * this fragment as args[0].
	 */
	private void showManualCheck() {
		dispatch(new Object[]{this}, 332138552, -332138552, System.identityHashCode(this));
	}

	/**
	 * Returns null when the key maps to null, and also when the pair's first element is null,
	 * because icon is only created inside that branch; addProperties skips null results.
	 */
	private PropertyViewIcon createPropertyView(Map<String, Pair> map, int index, String key) {
		flowStep = (flowStepNext + 11) % 128;
		Pair entry = map.get(key);
		PropertyViewIcon icon = null;
		if (entry == null) {
			flowStepNext = (flowStep + 121) % 128;
			return null;
		}
		if (entry.first != null) {
			Context context = getContext();
			icon = new PropertyViewIcon(context);
			icon.setIndex(index);
			Context nameContext = getContext();
			int nameOffset = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
			Object[] nameResult = new Object[1];
			// The label key is written into nameResult[0], and offset shifts every index
			// decodeString reads from the table.
			decodeString(null, "",
					null, nameOffset, nameResult);
			icon.setName(ResourceUtils.getTranslatedString(nameContext, ((String) nameResult[0]).intern(), key));
			Context valueContext = getContext();
			int valueOffset = 126 - MotionEvent.axisFromString("");
			Object[] valueResult = new Object[1];
			decodeString(null, "",
					null, valueOffset, valueResult);
			// The raw value is lowercased with Locale.US so the lookup does not depend on the
			// device locale; for example, an entry ("PASSED", status) is looked up as "passed".
			String translatedString = ResourceUtils.getTranslatedString(valueContext, ((String) valueResult[0]).intern(),
					((String) entry.first).toLowerCase(Locale.US));
			ResultsStatus status = (ResultsStatus) entry.second;
			icon.setValue(new Pair<>(translatedString, status));
		}
		return icon;
	}

	// Decodes an obfuscated string into result[0]
	private static void decodeString(String charInput, String byteInput, int[] intInput, int offset, Object[] result) {
		// Every throwable, including checked ones from reflection, ends at the outer catch and
		// leaves through rethrow without being wrapped.
		try {
			Object input = byteInput;
			if (byteInput != null) {
				decodeStepNext = (decodeStep + 15) % 128;
				input = byteInput.getBytes("");
			}
			byte[] bytes = (byte[]) input;
			char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
			DecodeState state = new DecodeState();
			char[] table = IdVerificationResultsFragment.decodeTable;
			Throwable failure;
			decode: {
				// When a table exists, each character is mapped through a reflected method, and
				// the mapped array replaces table for the steps below.
				if (table != null) {
					int step = decodeStep + 123;
					decodeStepNext = step % 128;
					char[] decoded;
					int index;
					int length;
					if (step % 2 == 0) {
						length = table.length;
						decoded = new char[length];
						index = 1;
					} else {
						length = table.length;
						decoded = new char[length];
						index = 0;
					}
					while (index < length) {
						int branch = decodeStepNext + 99;
						decodeStep = branch % 128;
						if (branch % 2 != 0) {
							char ch = table[index];
							char charValue;
							try {
								Object[] args = {(int) ch};
								Map methods = ReflectionCache.methods;
								Object method = methods.get(-985690610);
								// The method is resolved only on first use (class from
								// ReflectionCache.loadClass, name from decodeName) and is then
								// cached under a fixed key in ReflectionCache.methods.
								if (method == null) {
									char seedChar = (char) (View.MeasureSpec.getMode(0) + 42105);
									int seedLength = (ViewConfiguration.getTapTimeout() >> 16) + 52;
									float maxVolume = AudioTrack.getMaxVolume();
									Class loaderClass = (Class) ReflectionCache.loadClass(seedChar,
											seedLength, 2846 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
									byte lengthByte = (byte) nameBytes.length;
									byte offsetByte = (byte) (lengthByte - 4);
									Object[] name = new Object[1];
									decodeName(lengthByte, offsetByte, (byte) offsetByte, name);
									method = loaderClass.getMethod((String) name[0], int.class);
									methods.put(-985690610, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decode;
							}
							decoded[index] = charValue;
							index /= 0;
						} else {
							char ch = table[index];
							char charValue;
							try {
								Object[] args = {(int) ch};
								Map methods = ReflectionCache.methods;
								Object method = methods.get(-985690610);
								if (method == null) {
									long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
									char seedChar = (char) ((globalActionKeyTimeout < 0L ? -1
											: globalActionKeyTimeout == 0L ? 0 : 1) + 42104);
									int seedLength = ExpandableListView.getPackedPositionGroup(0L) + 52;
									long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
									Class loaderClass = (Class) ReflectionCache.loadClass(seedChar,
											seedLength,
											(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
											+ 2846);
									byte lengthByte = (byte) nameBytes.length;
									byte offsetByte = (byte) (lengthByte - 4);
									Object[] name = new Object[1];
									decodeName(lengthByte, offsetByte, (byte) offsetByte, name);
									method = loaderClass.getMethod((String) name[0], int.class);
									methods.put(-985690610, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decode;
							}
							decoded[index] = charValue;
							index++;
						}
					}
					decodeStep = (decodeStepNext + 87) % 128;
					table = decoded;
				}
				// shift comes from a second reflected method that is called with decodeKey and
				// cached the same way, and it is subtracted from every output character.
				int key = decodeKey;
				int shift;
				try {
					Object[] args = {key};
					Map methods = ReflectionCache.methods;
					Object method = methods.get(-353107609);
					if (method == null) {
						Class loaderClass = (Class) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""),
								TextUtils.indexOf("", '0') + 32, 2244 - View.MeasureSpec.getMode(0));
						byte lengthByte = (byte) 3;
						byte offsetByte = (byte) (lengthByte - 3);
						Object[] name = new Object[1];
						decodeName(lengthByte, offsetByte, (byte) offsetByte, name);
						method = loaderClass.getMethod((String) name[0], int.class);
						methods.put(-353107609, method);
					}
					shift = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					failure = thrown;
					break decode;
				}
				// The input is read back to front: with three bytes, output 0 uses bytes[2] and
				// output 2 uses bytes[0], each giving table[byte + offset] - shift.
				if (useByteInput) {
					char[] decoded = new char[state.length = bytes.length];
					state.index = 0;
					while (true) {
						int index = state.index;
						int end = state.length;
						if (index >= end) {
							result[0] = new String(decoded);
							return;
						}
						end--;
						decoded[index] = (char) (table[bytes[end - index] + offset] - shift);
						try {
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							// state.index advances only inside this reflected call, so the loop
							// ends only once that call has moved state.index up to state.length.
							Map methods = ReflectionCache.methods;
							Object method = methods.get(1051675494);
							if (method == null) {
								Class loaderClass = (Class) ReflectionCache.loadClass((char) (android.os.Process.myTid()
										>> 22), 34 - (ViewConfiguration.getWindowTouchSlop() >> 8),
										Color.rgb(0, 0, 0) + 16779052);
								byte lengthByte = (byte) (nameBytes[3] - 1);
								byte offsetByte = (byte) lengthByte;
								Object[] name = new Object[1];
								decodeName(lengthByte, offsetByte, (byte) offsetByte, name);
								method = loaderClass.getMethod((String) name[0], Object.class, Object.class);
								methods.put(1051675494, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decode;
						}
					}
				}
				// The char path works like the byte path but subtracts offset from each input
				// character instead of adding it.
				if (useCharInput) {
					int step = decodeStepNext + 43;
					decodeStep = step % 128;
					char[] decoded;
					if (step % 2 != 0) {
						decoded = new char[state.length = chars.length];
					} else {
						decoded = new char[state.length = chars.length];
					}
					state.index = 0;
					while (true) {
						int index = state.index;
						int end = state.length;
						if (index >= end) {
							result[0] = new String(decoded);
							return;
						}
						decodeStepNext = (decodeStep + 29) % 128;
						end--;
						decoded[index] = (char) (table[chars[end - index] - offset] - shift);
						try {
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							Map methods = ReflectionCache.methods;
							Object method = methods.get(1051675494);
							if (method == null) {
								long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
								Class loaderClass = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild
										< 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
										34 - KeyEvent.normalizeMetaState(0), 1836 - (android.os.Process.myTid() >> 22));
								byte lengthByte = (byte) (nameBytes[3] - 1);
								byte offsetByte = (byte) lengthByte;
								Object[] name = new Object[1];
								decodeName(lengthByte, offsetByte, (byte) offsetByte, name);
								method = loaderClass.getMethod((String) name[0], Object.class, Object.class);
								methods.put(1051675494, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decode;
						}
					}
				}
				// Int-array path, reached only when both flags are false; it uses the same
				// reversed mapping but advances the index locally.
				int index = 0;
				char[] decoded = new char[state.length = intInput.length];
				while (true) {
					state.index = index;
					index = state.index;
					int end = state.length;
					if (index >= end) {
						break;
					}
					decodeStep = (decodeStepNext + 11) % 128;
					end--;
					decoded[index] = (char) (table[intInput[end - index] - offset] - shift);
					index++;
				}
				result[0] = new String(decoded);
				return;
			}
			// Method.invoke wraps failures, so the cause is thrown when there is one, and
			// otherwise the caught throwable itself.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Builds a method name from nameBytes into out[0]
	private static void decodeName(int base, int lengthSeed, byte offsetSeed, Object[] out) {
		// The first output byte is 115 - base * 2, and each later byte adds the next nameBytes
		// entry, starting at position 4 - offsetSeed * 4; the result has 1 - lengthSeed * 4 bytes.
		int value = 115 - base * 2;
		int position = 3 - offsetSeed * 4;
		byte[] source = nameBytes;
		int length = 1 - lengthSeed * 4;
		byte[] buffer = new byte[length];
		int index;
		if (source == null) {
			value += length;
			index = 0;
		} else {
			index = 0;
		}
		// With lengthSeed 0 the length is 1, so the loop returns after writing one byte and never
		// reads nameBytes.
		while (true) {
			int next = index + 1;
			buffer[index] = (byte) value;
			position++;
			if (next == length) {
				// This String constructor takes each byte as the low half of a char with a zero
				// high half.
				out[0] = new String(buffer, 0);
				return;
			}
			value += source[position];
			index = next;
		}
	}

	/**
	 * The corner radius comes from a dimension resource and is kept at least 1, because
	 * RoundedCorners rejects a radius that is not positive; images use every disk cache level and
	 * no animation.
	 */
	private void loadImage(File file, int placeholder, ImageView view) {
		((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(file)
				.transform(new RoundedCorners(Math.max((int) getResources().getDimension(DimenIds.onboard_sdk_id_corners_rounding_radius), 1)))
				).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(placeholder)).into(view);
		flowStep = (flowStepNext + 89) % 128;
	}

	/**
	 * Indices are 1-based and count every key, including ones skipped as null, so if key a is
	 * skipped then key b gets index 2.
	 */
	private void addProperties(LinearLayout layout, Map<String, Pair> map) {
		Iterator<String> iterator = map.keySet().iterator();
		flowStepNext = (flowStep + 53) % 128;
		int i = 0;
		while (iterator.hasNext()) {
			String key = iterator.next();
			i++;
			PropertyViewIcon icon = createPropertyView(map, i, key);
			if (icon != null) {
				int step = flowStep + 117;
				flowStepNext = step % 128;
				// Width -1 matches the parent.
				layout.addView(icon, -1, step % 2 == 0 ? 120 : -2);
			}
		}
	}

	/**
	 * id, check and hash are not used; the result is always whatever hideScores returns.
	 */
	public static Object dispatch(Object[] args, int id, int check, int hash) {
		return hideScores(args);
	}

	public static void initStatics() {
		nameBytes = new byte[]{};
		nameSeed = 92;
	}

	/**
	 * setRetainInstance keeps the stored files and results when the host is recreated, since they
	 * are plain fields rather than saved arguments.
	 */
	public static IdVerificationResultsFragment newInstance(File frontImage, File backImage,
			IdVerificationResults results) {
		IdVerificationResultsFragment fragment = new IdVerificationResultsFragment();
		fragment.frontImageFile = frontImage;
		fragment.backImageFile = backImage;
		fragment.results = results;
		fragment.setRetainInstance(true);
		int step = flowStep + 85;
		flowStepNext = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return fragment;
	}

	/**
	 * args[0] must be a fragment whose binding is already inflated.
	 */
	private static Object hideScores(Object[] args) {
		int visibility = 0;
		IdVerificationResultsFragment fragment = (IdVerificationResultsFragment) args[0];
		int step = flowStep + 103;
		flowStepNext = step % 128;
		View view;
		if (step % 2 == 0) {
			fragment.binding.overallScore.setVisibility(70);
			fragment.binding.photoSection.setVisibility(4);
			fragment.binding.idSection.setVisibility(125);
			view = fragment.binding.manualCheckNotice;
			visibility = 1;
		} else {
			// 8 is View.GONE for the score and both property sections, and the notice then gets
			// visibility 0, which is View.VISIBLE.
			fragment.binding.overallScore.setVisibility(8);
			fragment.binding.photoSection.setVisibility(8);
			fragment.binding.idSection.setVisibility(8);
			view = fragment.binding.manualCheckNotice;
		}
		view.setVisibility(visibility);
		int next = flowStep + 125;
		flowStepNext = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return null;
	}

	/**
	 * binding is assigned before any other use, and a null results returns the bare inflated
	 * layout.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		int step = flowStep + 121;
		flowStepNext = step % 128;
		View root;
		if (step % 2 == 0) {
			root = (binding = OnboardSdkResultsFragmentIdVerificationBinding.inflate(inflater, group))
					.getRoot();
			IdVerificationResults current = results;
			int trap = 93 / 0;
			if (current == null) {
				return root;
			}
		} else {
			root = (binding = OnboardSdkResultsFragmentIdVerificationBinding.inflate(inflater, group))
					.getRoot();
			if (results == null) {
				return root;
			}
		}
		// The overall status icon is set whether or not a manual check is needed.
		binding.overallIcon.setImageResource(results.getOverallStatusIconResId());
		// Without a manual check the full results are shown; otherwise the scores and sections are
		// hidden and the notice is shown.
		if (!results.isManualCheckNeeded()) {
			flowStep = (flowStepNext + 11) % 128;
			showResults(root.getContext());
		} else {
			dispatch(new Object[]{this}, 332138552, -332138552, System.identityHashCode(this));
			flowStep = (flowStepNext + 123) % 128;
		}
		return root;
	}

	/**
	 * The unchecked cast to T lets any Throwable escape without a throws clause; it never returns,
	 * and the return type only lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
