package io.dcloud.feature.nativeObj;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the host framework's native view that a page places. */
public class NativeView extends FrameLayout {
    public NativeView(Context context) {
        super(context);
    }
}
