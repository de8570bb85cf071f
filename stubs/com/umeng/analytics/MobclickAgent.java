/*
 * Unlike Umeng's SDK, nothing is recorded or uploaded here, and every Context argument is ignored.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service: each call is only logged under the tag "MobclickAgent".
 */
public class MobclickAgent {
    static final String TAG = "MobclickAgent";

    public static void onError(Context context) {
        Log.i(TAG, "onError");
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }

    public static void onEvent(Context context, String event) {
        Log.i(TAG, "onEvent " + event);
    }
}
