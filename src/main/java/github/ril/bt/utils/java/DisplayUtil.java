package github.ril.bt.utils.java;

import android.content.Context;

public class DisplayUtil {

    /**
     * Density-independent pixels to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.625 is 26.25,
        // plus 0.5 is 26.75, cast to 26.
        return (int) (dpValue * scale + 0.5f);
    }
}
