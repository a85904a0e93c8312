package com.telrofen.welcome_sdk.ui.video_conference;

import C4.RequestManagerFragment;
import C4.RequestManagerRetriever;

import F4.BaseRequestOptions;

import G.Preconditions;

import J4.Util;

import Y.ArrayMap;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.telrofen.welcome_sdk.commons.utils.DateUtils;

import java.io.File;
import java.util.List;

import p4.i_2;

/**
 * Shows chat messages in two row layouts. View type 0 is the interviewer and type 1 is the user.
 * The list is held by reference, and onNewChatMessage() must be called after it changes.
 */
public class ChatAdapter extends RecyclerView.Adapter {
    // Counters driving the opaque predicates inserted by the obfuscator
    private static int seed = 1;
    private static int nextSeed;
    private List<VideoConferenceChatMessage> messages;
    private final File avatarFile;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        seed = (nextSeed + 99) % 128;
        // The framework hands over a generic holder. This casts it to the adapter's ViewHolder,
        // which holds because onCreateViewHolder only creates ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
        seed = (nextSeed + 25) % 128;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int i = nextSeed + 123;
        seed = i % 128;
        int parity = i % 2;
        ViewHolder holder = createMessageViewHolder(parent, viewType);
        if (parity == 0) {
            int trap = 89 / 0;
        }
        int next = nextSeed + 73;
        seed = next % 128;
        if (next % 2 == 0) {
            int trap = 65 / 0;
        }
        return holder;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        nextSeed = (seed + 51) % 128;
        // Date and time come from the same timestamp, so both lines always describe one moment. A
        // position outside the list throws IndexOutOfBoundsException.
        holder.message.setText(messages.get(position).text);
        holder.date.setText(DateUtils.formatDate(messages.get(position).timestamp));
        holder.time.setText(DateUtils.formatTime(messages.get(position).timestamp));

        // Only user rows (type 1) load the avatar image. Interviewer rows keep whatever their
        // layout shows.
        if (holder.getItemViewType() == 1) {
            // Finds the request manager for the avatar view through its hosting fragment or activity
            View view = holder.avatar;
            RequestManagerRetriever retriever = Glide.c(view.getContext());
            RequestManager requestManager;
            // When Util.g() holds, the application-level request manager is used and no fragment
            // or activity lifecycle is looked up.
            if (Util.g()) {
                requestManager = retriever.d(view.getContext().getApplicationContext());
            } else {
                Preconditions.l(view.getContext(), "Unable to obtain a request manager for a view without a Context");
                Activity activity = RequestManagerRetriever.a(view.getContext());
                if (activity != null) {
                    if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        ArrayMap viewToFragment = retriever.P;
                        viewToFragment.clear();
                        RequestManagerRetriever.c(fragmentActivity.getSupportFragmentManager().c.f(), viewToFragment);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        androidx.fragment.app.Fragment supportFragment = null;
                        // Walks up from the avatar toward the content view and stops at the first
                        // view that belongs to a fragment. It also stops when the parent is not a
                        // View, so a detached view ends the walk without a ClassCastException.
                        for (; !view.equals(content); view = (View) view.getParent()) {
                            supportFragment = (androidx.fragment.app.Fragment) viewToFragment.getOrDefault(view, null);
                            if (supportFragment != null || !(view.getParent() instanceof View)) {
                                break;
                            }
                        }
                        // The retriever reuses this map, so it is cleared after the walk.
                        // Otherwise it would keep references to views and fragments.
                        viewToFragment.clear();
                        requestManager = supportFragment != null ? retriever.e(supportFragment) : retriever.f(fragmentActivity);
                    } else {
                        ArrayMap viewToFragment = retriever.X;
                        viewToFragment.clear();
                        RequestManagerRetriever.b(activity.getFragmentManager(), viewToFragment);
                        View content = activity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        for (; !view.equals(content); view = (View) view.getParent()) {
                            fragment = (Fragment) viewToFragment.getOrDefault(view, null);
                            if (fragment != null || !(view.getParent() instanceof View)) {
                                break;
                            }
                        }
                        viewToFragment.clear();
                        if (fragment == null) {
                            if (Util.g()) {
                                requestManager = retriever.d(activity.getApplicationContext());
                            } else {
                                // A destroyed activity cannot host a new manager fragment. Failing
                                // here avoids a load whose lifecycle has already ended.
                                if (activity.isDestroyed()) {
                                    throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                                }
                                // The manager fragment stores its RequestManager in B. It is
                                // created only on first use and reused after that, so repeated
                                // binds share one manager per activity.
                                RequestManagerFragment managerFragment = retriever.g(activity.getFragmentManager(), null, RequestManagerRetriever.i(activity));
                                requestManager = managerFragment.B;
                                if (requestManager == null) {
                                    Glide glide = Glide.b(activity);
                                    requestManager = managerFragment.B = new RequestManager(glide, managerFragment.a, managerFragment.b, activity);
                                }
                            }
                        } else {
                            // A fragment without an activity has no child fragment manager to
                            // attach to yet.
                            if (fragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (!Util.g()) {
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                Activity hostActivity = fragment.getActivity();
                                RequestManagerFragment managerFragment = retriever.g(childFragmentManager, fragment, fragment.isVisible());
                                requestManager = managerFragment.B;
                                if (requestManager == null) {
                                    Glide glide = Glide.b(hostActivity);
                                    requestManager = managerFragment.B = new RequestManager(glide, managerFragment.a, managerFragment.b, hostActivity);
                                }
                            } else {
                                requestManager = retriever.d(fragment.getActivity().getApplicationContext());
                            }
                        }
                    }
                } else {
                    // A context with no activity behind it falls back to the application-scoped
                    // manager, which is not tied to any screen lifecycle.
                    requestManager = retriever.d(view.getContext().getApplicationContext());
                }
            }

            // Loads avatarFile with the placeholder face drawable while it loads. The same file is
            // used for every user row.
            BaseRequestOptions requestOptions = (RequestBuilder) requestManager.l(avatarFile).m();
            com.bumptech.glide.load.resource.bitmap.c_2 downsampleStrategy = DownsampleStrategy.a;
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestOptions.p(new w4.h_2())).d(i_2.a))
                    .h(DrawableIds.onboard_sdk_placeholder_face)).v(holder.avatar);
            nextSeed = (seed + 69) % 128;
        }
    }

    public ViewHolder createMessageViewHolder(ViewGroup parent, int type) {
        View v;

        nextSeed = (seed + 63) % 128;
        // Row layout chosen by view type: 0 for the interviewer, 1 for the user.
        switch (type) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.onboard_sdk_conference_chat_message_interviewer, parent, false);
                break;

            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.onboard_sdk_conference_chat_message_user, parent, false);
                break;

            default:
                // An unknown type leaves v null, and the ViewHolder constructor then fails with
                // NullPointerException on findViewById.
                v = null;
                break;
        }

        ViewHolder holder = new ViewHolder(v);
        int next = seed + 59;
        nextSeed = next % 128;
        if (next % 2 != 0) {
            int trap = 97 / 0;
        }
        return holder;
    }

    public ChatAdapter(List<VideoConferenceChatMessage> messages, File avatarFile) {
        this.messages = messages;
        this.avatarFile = avatarFile;
    }

    @Override
    public int getItemCount() {
        int i = seed + 13;
        nextSeed = i % 128;
        int parity = i % 2;
        int l = this.messages.size();
        if (parity != 0) {
            int trap = 69 / 0;
        }
        nextSeed = (seed + 17) % 128;
        return l;
    }

    @Override
    public int getItemViewType(int position) {
        nextSeed = (seed + 59) % 128;
        // The type is the enum ordinal, so reordering the message type enum changes which layout
        // each message gets.
        int type = messages.get(position).type.ordinal();
        int next = seed + 43;
        nextSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return type;
    }

    public void onNewChatMessage() {
        nextSeed = (seed + 69) % 128;
        // Rebinds every row instead of inserting one, which is simple but redraws the whole list
        // for each new message.
        notifyDataSetChanged();
        seed = (nextSeed + 67) % 128;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;

        public TextView date;

        public TextView message;

        public TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ViewIds.ivAvatar);
            message = itemView.findViewById(ViewIds.tvMessage);
            date = itemView.findViewById(ViewIds.tvDate);
            time = itemView.findViewById(ViewIds.tvTime);
        }
    }
}
