// Bridge: com.android.volley.toolbox.Volley (x = newRequestQueue) and androidx.core.view.WindowCompat (E = setDecorFitsSystemWindows), which R8 merged under this name.
package com.bumptech.glide;

import android.content.Context;
import android.view.Window;

import androidx.core.view.WindowCompat;

import network.ApiQueue;

public final class c_2 {

    private c_2() {
    }

    /**
     * Volley.newRequestQueue: a new started queue. Its type is the last of the queue aliases, so
     * it fits every queue name the code assigns it to.
     */
    public static ApiQueue x(Context context) {
        ApiQueue queue = new ApiQueue(context);
        queue.start();
        return queue;
    }

    public static void E(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
