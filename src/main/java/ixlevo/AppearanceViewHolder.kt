/*
 * RecyclerView holder that only carries an AppearanceManager alongside its view.
 */
package ixlevo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager

class AppearanceViewHolder(
    view: View,
    val appearanceManager: AppearanceManager
) : RecyclerView.ViewHolder(view)
