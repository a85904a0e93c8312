/*
 * Shows video-conference chat messages in a RecyclerView. Each message's author ordinal becomes
 * its view type, which selects the interviewer layout (0) or the user layout (1) when holders are
 * created. Binding then fills the text, date and time from the message, and only user rows get a
 * circular avatar loaded from a file. The adapter keeps the caller's list, so new messages are
 * added to that list and then shown by calling onNewChatMessage.
 */
package com.telrofen.welcome_sdk.ui.video_conference;






import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.telrofen.welcome_sdk.commons.utils.DateUtils;

import java.io.File;
import java.util.List;


public class ChatAdapter extends RecyclerView.Adapter {
    // Counters driving the opaque predicates inserted by the obfuscator
    private static int seed = 1;
    private static int nextSeed;
    /**
     * This is the same list object the caller passed; it is never copied, so the caller's
     * additions appear after a refresh.
     */
    private List<VideoConferenceChatMessage> messages;
    /**
     * The one image file shown as the avatar on every user row.
     */
    private final File avatarFile;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        seed = (nextSeed + 99) % 128;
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
        holder.message.setText(messages.get(position).chatText);
        holder.date.setText(DateUtils.formatDate(messages.get(position).timestamp));
        holder.time.setText(DateUtils.formatDateTime(messages.get(position).timestamp));

        // Type 1 is the user layout, the only one whose avatar is loaded here; interviewer rows
        // keep whatever their layout defines.
        if (holder.getItemViewType() == 1) {
            // Finds the request manager for the avatar view through its hosting fragment or activity
            RequestManager requestManager = Glide.with(holder.avatar);
            // CircleCrop crops the image to a circle. With disk caching off, the file's image is
            // neither stored in nor served from Glide's disk cache, and the placeholder shows
            // until loading finishes.
            requestManager.load(avatarFile)
                    .transform(new CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(DrawableIds.onboard_sdk_placeholder_face)
                    .into(holder.avatar);
            nextSeed = (seed + 69) % 128;
        }
    }

    public ViewHolder createMessageViewHolder(ViewGroup parent, int type) {
        View v;

        nextSeed = (seed + 63) % 128;
        // The type values come from getItemViewType, so 0 and 1 follow the author enum's order.
        // Any other type leaves v null, so a new author kind needs its own case here.
        switch (type) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.onboard_sdk_conference_chat_message_interviewer, parent, false);
                break;

            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.onboard_sdk_conference_chat_message_user, parent, false);
                break;

            default:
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
        // The ordinal depends on the declaration order of the author enum. Reordering its
        // constants would swap the two layouts.
        int type = messages.get(position).author.ordinal();
        int next = seed + 43;
        nextSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return type;
    }

    public void onNewChatMessage() {
        nextSeed = (seed + 69) % 128;
        // Rebinds every visible row instead of inserting one item, so no insertion animation runs.
        notifyDataSetChanged();
        seed = (nextSeed + 67) % 128;
    }

    /**
     * Finds the four child views once, at creation, so binding does not search the view tree
     * again. As an inner class, each holder keeps a reference to its adapter.
     */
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
