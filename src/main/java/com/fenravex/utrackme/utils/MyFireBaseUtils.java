package com.fenravex.utrackme.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/*this class is used to log a custom event to the Firebase console according to the event name*/
public class MyFireBaseUtils {

    public static void setFireBaseEvent(Context context, String eventParam, String paramVal, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString(eventParam, paramVal);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }

    public static void setFireBaseEvent(Context context, Bundle bundle, String eventName) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }


}
