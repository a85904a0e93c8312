/*
 * Shows a list of video-selfie intro checks in a RecyclerView, each row showing an icon and a
 * label taken from the check's resource ids. Callers append checks through addItems, which stores
 * them in the private list and notifies the inserted range. onBindViewHolder then hands each check
 * to its holder with a flag marking the final row, whose divider is hidden.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieChecksItemBinding

class VideoSelfieChecksAdapter : RecyclerView.Adapter<VideoSelfieChecksAdapter.VideoSelfieChecksViewHolder>() {
    /**
     * Backing list for every row; it only grows, and only through addItems.
     */
    private val items = mutableListOf<VideoSelfieIntroCheck>()

    class VideoSelfieChecksViewHolder(
            private val viewBinding: OnboardSdkVideoSelfieChecksItemBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        val binding: OnboardSdkVideoSelfieChecksItemBinding
            get() = viewBinding

        fun bind(videoSelfieCheck: VideoSelfieIntroCheck, isLastItem: Boolean) {
            viewBinding.label.text = viewBinding.root.context.getString(videoSelfieCheck.text)
            viewBinding.icon.setImageResource(videoSelfieCheck.icon)
            if (isLastItem) {
                viewBinding.divider.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoSelfieChecksViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return VideoSelfieChecksViewHolder(OnboardSdkVideoSelfieChecksItemBinding.inflate(layoutInflater, parent))
    }

    override fun onBindViewHolder(holder: VideoSelfieChecksViewHolder, position: Int) {
        // True only at the final index: with 3 items, position 2 is the last row.
        val isLastItem = items.size - 1 == position
        holder.bind(items[position], isLastItem)
    }

    override fun getItemCount(): Int = items.size

    fun addItems(checks: List<VideoSelfieIntroCheck>) {
        // Captured before addAll so the notified range starts at the old size: 2 existing items
        // plus 3 new ones gives notifyItemRangeInserted(2, 3).
        val start = items.size
        items.addAll(checks)
        notifyItemRangeInserted(start, checks.size)
    }
}
