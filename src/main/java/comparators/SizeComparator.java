package comparators;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders camera sizes for the comparator selected by {@code kind}: 4 for picture sizes, 5 for
 * preview sizes; both put the largest area first.
 */
public final class SizeComparator implements Comparator<Camera.Size> {

    public final int kind;

    public SizeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Camera.Size first, Camera.Size second) {
        switch (kind) {
            case 4:
            case 5:
            default:
                return Integer.compare(second.width * second.height, first.width * first.height);
        }
    }
}
