/*
 * Static helpers that each forward one call, constructor or field write to an Android platform
 * object given as the first argument, or to new objects built from the arguments. They keep no
 * state of their own, so calls need no order.
 */
package androidx.tracing;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Has an empty body, so calling it has no effect.
     */
    public static /* synthetic */ void m() {
    }

    public static /* synthetic */ void m(ViewPager2 $this, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        // Passes all six arguments through unchanged and in the same order.
        $this.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    public static /* synthetic */ JobInfo.TriggerContentUri m(Uri uri, int flags) {
        // Builds and returns a new trigger object on every call.
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static /* synthetic */ void m(BitmapFactory.Options $this, Bitmap.Config value) {
        $this.outConfig = value;
    }

    /**
     * The $1 suffix is needed because this method and the one below take the same parameter types.
     * This one sets outColorSpace, the other sets inPreferredColorSpace.
     */
    public static /* synthetic */ void m$1(BitmapFactory.Options $this, ColorSpace colorSpace) {
        $this.outColorSpace = colorSpace;
    }

    public static /* synthetic */ void m(BitmapFactory.Options $this, ColorSpace colorSpace) {
        $this.inPreferredColorSpace = colorSpace;
    }

    public static /* synthetic */ void m(WindowManager.LayoutParams $this, int i) {
        $this.layoutInDisplayCutoutMode = i;
    }
}
