// Stand-in for Google Sign-In's GoogleSignIn (no sign-in service here): the sign-in screen's
// result is the account a caller has set with setAccount, or a cancellation when none is set.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static GoogleSignInAccount account;

    private GoogleSignIn() {
    }

    /** The account the user picks on the sign-in screen; null means the user backs out. */
    public static void setAccount(GoogleSignInAccount signedIn) {
        account = signedIn;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount picked = account;
        return picked != null ? Tasks.forResult(picked)
                : Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
    }
}
