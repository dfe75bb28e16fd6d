/*
 * Turns raw sensor angles into the nearest right angle and passes that angle to the listener.
 */
package com.cocos.game;

import android.app.Activity;
import android.view.OrientationEventListener;

/**
 * 监听手机的旋转方向，取整为 0、90、180、270 度后回调。
 */
public class ScreenOrientationHelper {
    public interface ScreenOrientationChangeListener {
        void onChange(int orientation);
    }

    public void init(Activity activity, ScreenOrientationChangeListener listener) {
        OrientationEventListener orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                // 手机平放时无法判断方向
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Adding 45 rounds to the nearest multiple of 90, and % 4 folds 315–359 back to 0:
                // 44 gives 0, 46 gives 90, and 350 gives 395/90 = 4, then 0.
                listener.onChange((orientation + 45) / 90 % 4 * 90);
            }
        };
        // Without a usable sensor the listener is never called.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }
}
