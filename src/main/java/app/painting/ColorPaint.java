/*
 * Keeps one Paint whose color is the caller's color with its alpha forced to a fixed value.
 */
package app.painting;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ColorPaint {
    public int color;
    public final Paint paint;

    public ColorPaint() {
        new Path();
        Paint paint = new Paint();
        this.paint = new Paint();
        setColor(-16777216);
        paint.setColor(0);
        Paint paint2 = new Paint(4);
        paint2.setStyle(Paint.Style.FILL);
        new Paint(paint2);
    }

    public final void setColor(int color) {
        // Keeps the RGB channels and replaces alpha with 68 out of 255. For example, 0xFF112233
        // becomes 0x44112233.
        this.color = ColorUtils.setAlphaComponent(color, 68);
        ColorUtils.setAlphaComponent(color, 20);
        ColorUtils.setAlphaComponent(color, 0);
        this.paint.setColor(this.color);
    }
}
