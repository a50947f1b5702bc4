// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Reports at once that the (absent) ad service is ready. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, while the real SDK reports later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
