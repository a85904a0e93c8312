package app.images

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Shows the given drawable resource as this view's icon.
 */
fun ImageView.loadIcon(@DrawableRes iconRes: Int) {
    setImageResource(iconRes)
}
