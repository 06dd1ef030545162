/*
 * Groups static helpers used across screens: date and text formatting, permission and GPS checks,
 * posting notifications, opening dialogs, and one wrapper per ApiService endpoint. Each backend
 * wrapper builds an authenticated service from the TokenManager in "prefs" and enqueues the call.
 * toListener turns JsonElement replies into PostListener text, typed passes on a parsed body or
 * the error text through the private Result interface, and logged only writes the outcome to the
 * log. Error text comes from errorMessage or from the exception's message, so listeners get
 * strings, never exceptions.
 */
package com.fenravex.utrackme.utils;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.FragmentActivity;

import com.fenravex.utrackme.App;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.interfaces.GroupInfoInterface;
import com.fenravex.utrackme.interfaces.GroupsInterface;
import com.fenravex.utrackme.interfaces.MessageListener;
import com.fenravex.utrackme.interfaces.NotificationInterface;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.interfaces.TrackingInterface;
import com.fenravex.utrackme.interfaces.UserZoneInterface;
import com.fenravex.utrackme.interfaces.UsersInterface;
import com.fenravex.utrackme.models.AccessToken;
import com.fenravex.utrackme.models.ApiError;
import com.fenravex.utrackme.models.Group;
import com.fenravex.utrackme.models.GroupsResponse;
import com.fenravex.utrackme.models.Message;
import com.fenravex.utrackme.models.Notification;
import com.fenravex.utrackme.models.User;
import com.fenravex.utrackme.models.UserLocationInfo;
import com.fenravex.utrackme.models.UserZoneInfo;
import com.fenravex.utrackme.models.UsersResponse;
import com.fenravex.utrackme.network.ApiService;
import com.fenravex.utrackme.network.RetrofitBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers: formatting, permissions and GPS state, notifications, and one call per backend
 * endpoint that answers the caller's listener with the result or the error text.
 */
public class Utils {

    private static final String TAG = "Utils";
    /**
     * Request codes for ActivityCompat.requestPermissions. Screens compare them in their
     * permission results to tell which request answered.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 1001;
    public static final int ALL_PERMISSIONS_REQUEST = 1002;
    public static final int ACTIVITY_PERMISSION_REQUEST = 1003;

    // ---- formatting ----

    /** "5 minutes ago", "Yesterday"... for a time in milliseconds. */
    public static String prettyTimeFormat(long millis) {
        // The minimum resolution is one minute, so differences under a minute are not shown in
        // seconds.
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String myDateFormat(long millis) {
        // Creates a new SimpleDateFormat on each call, since that class isn't thread-safe. The
        // device's default locale decides the month names.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(millis));
    }

    public static String myTimeFormat(long millis) {
        // 24-hour clock in the default time zone.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    public static String myDateTimeFormat(long millis) {
        // Combines the two patterns above into one string.
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** A picture name from the backend becomes its address; full addresses are kept. */
    public static String getUserPicUrl(Context context, String picture) {
        // Null or empty input gives null. Anything starting with "http" is taken as a full
        // address; any other name gets base_image_url in front.
        if (picture == null || picture.isEmpty()) return null;
        if (picture.startsWith("http")) return picture;
        return context.getString(R.string.base_image_url) + picture;
    }

    /** A fresh invite code of eight characters. */
    public static String generateUuid() {
        // A random UUID has 32 hex digits once its four dashes are removed. The first 8 are kept
        // and upper-cased, so codes use only 0-9 and A-F.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase(Locale.ROOT);
    }

    public static void setAppLang(Context context, String lang) {
        // Applies app-wide through AppCompat. forLanguageTags also accepts a comma-separated list
        // of tags.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(lang));
    }

    // ---- permissions and GPS ----

    public static boolean checkLocationPermission(Context context) {
        // Either precision is enough: a coarse-only grant still counts as having location.
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION) || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void getLocationPermission(Context context) {
        // Only an Activity can show the system prompt. Otherwise, or when permission is already
        // granted, nothing is asked.
        if (context instanceof Activity && !checkLocationPermission(context)) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    public static boolean checkGpStatus(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider, so network-based location being on doesn't count.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean checkActivityPermission(Context context) {
        // Below Android 10, activity recognition is not a runtime permission, so it counts as
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || granted(context, Manifest.permission.ACTIVITY_RECOGNITION);
    }

    public static void askActivityRecognitionPermission(Activity activity) {
        if (!checkActivityPermission(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, ACTIVITY_PERMISSION_REQUEST);
        }
    }

    private static List<String> missingPermissions(Context context) {
        List<String> all = new ArrayList<>();
        all.add(Manifest.permission.ACCESS_FINE_LOCATION);
        all.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Activity recognition joins the list on Android 10 and later, and notification posting on
        // 13 and later, when each became a runtime permission. Older devices are never asked for
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) all.add(Manifest.permission.ACTIVITY_RECOGNITION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) all.add(Manifest.permission.POST_NOTIFICATIONS);
        List<String> missing = new ArrayList<>();
        for (String permission : all) {
            if (!granted(context, permission)) missing.add(permission);
        }
        return missing;
    }

    public static boolean checkAllPermissions(Context context) {
        // True only when nothing is missing, so on Android 13 and later the notification
        // permission also has to be granted.
        return missingPermissions(context).isEmpty();
    }

    public static void askAllPermissions(Activity activity) {
        List<String> missing = missingPermissions(activity);
        if (!missing.isEmpty()) {
            // Only the missing permissions are requested, so granted ones aren't asked again, and
            // an empty list skips the prompt.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), ALL_PERMISSIONS_REQUEST);
        }
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkUserSignedIn(Context context) {
        return tokenManager(context).isLoggedIn();
    }

    // ---- notifications and dialogs ----

    public static void showNotification(Context context, String title, String body, int icon, int id, PendingIntent pendingIntent) {
        // Not ongoing, so the notification can be swiped away and closes when tapped.
        notify(context, title, body, icon, id, pendingIntent, false);
    }

    /** Stays until location is back on; MyGpsLocationReceiver cancels it by its id. */
    public static void showLocationOffNotification(Context context, String title, String body, int icon, int id, PendingIntent pendingIntent) {
        notify(context, title, body, icon, id, pendingIntent, true);
    }

    private static void notify(Context context, String title, String body, int icon, int id, PendingIntent pendingIntent, boolean ongoing) {
        // All notifications go to the "gpsTracker" channel, which must already exist on Android 8
        // and later, or nothing is shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "gpsTracker")
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setSmallIcon(icon)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // Without an intent, tapping the notification opens nothing.
        if (pendingIntent != null) builder.setContentIntent(pendingIntent);
        try {
            // Posting with the same id replaces an earlier notification. A missing notification
            // permission throws SecurityException, which is logged instead of passed up.
            NotificationManagerCompat.from(context).notify(id, builder.build());
        } catch (SecurityException e) {
            Log.e(TAG, "notify: no permission to post notifications", e);
        }
    }

    public static void showNotificationsDialog(Activity activity, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        // The cast needs a FragmentActivity host; sendMsg relies on the same cast.
        NotificationsDialogFragment.newInstance(bundle).show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }

    /** Opens the message composer, to a given member or as a reply with the title prefilled. */
    public static void sendMsg(Context context, int userId, String userName, boolean reply, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putString("userName", userName);
        bundle.putBoolean("reply", reply);
        bundle.putString("title", title);
        MyDialogFragment.newInstance(bundle).show(((FragmentActivity) context).getSupportFragmentManager(), null);
    }

    // ---- backend calls ----

    private static TokenManager tokenManager(Context context) {
        // Each backend wrapper reads the TokenManager singleton from the "prefs" file.
        return TokenManager.getInstance(context.getSharedPreferences("prefs", Context.MODE_PRIVATE));
    }

    private static ApiService api(Context context) {
        // A new authenticated service is built for each call.
        return RetrofitBuilder.createServiceWithAuth(ApiService.class, tokenManager(context));
    }

    /** The text of a reply: its "message" for an object, the value itself otherwise. */
    public static String message(JsonElement body) {
        // Examples: {"message":"ok"} gives ok, a bare "done" string gives done, [1,2] gives [1,2],
        // and null or JSON null gives an empty string.
        if (body == null || body.isJsonNull()) return "";
        if (body.isJsonObject() && body.getAsJsonObject().has("message")) {
            return body.getAsJsonObject().get("message").getAsString();
        }
        return body.isJsonPrimitive() ? body.getAsString() : body.toString();
    }

    /** The reason the backend gave for a failed call, or the HTTP status when it gave none. */
    public static String errorMessage(Response<?> response) {
        try {
            // The error body is parsed as ApiError. A missing body, unreadable JSON or no message
            // falls through to the status line, for example "404 Not Found".
            ApiError error = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
            if (error != null && error.getMessage() != null) return error.getMessage();
        } catch (Exception e) {
            Log.e(TAG, "errorMessage: ", e);
        }
        return response.code() + " " + response.message();
    }

    /** What a JsonElement call does for a PostListener: the reply's text, or the error's. */
    public static Callback<JsonElement> toListener(PostListener listener) {
        return new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A null listener means the caller doesn't need the answer, so the reply is
                // dropped.
                if (listener == null) return;
                // Success means any 2xx status. The body may still be null, which message turns
                // into an empty string.
                if (response.isSuccessful()) listener.success(message(response.body()));
                else listener.failed(errorMessage(response));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // failing.
                if (listener != null) listener.failed(String.valueOf(t.getMessage()));
            }
        };
    }

    /** For calls whose result nobody waits for: the outcome is logged. */
    private static Callback<JsonElement> logged(String what) {
        // Successes are logged at debug level and failures at error level, each tagged with the
        // caller's label.
        return toListener(new PostListener() {
            @Override
            public void success(String message) {
                Log.d(TAG, what + ": " + message);
            }

            @Override
            public void failed(String message) {
                Log.e(TAG, what + " failed: " + message);
            }
        });
    }

    /** A typed call: hands the body on, or the error text. */
    private interface Result<T> {
        void ok(T body);

        void error(String message);
    }

    /**
     * Counterpart of toListener for endpoints that return a parsed model instead of a JsonElement.
     */
    private static <T> Callback<T> typed(Result<T> result) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A 2xx reply with no body is also treated as an error, so ok always gets a
                // non-null body, and errorMessage then gives the status line.
                if (response.isSuccessful() && response.body() != null) result.ok(response.body());
                else result.error(errorMessage(response));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                result.error(String.valueOf(t.getMessage()));
            }
        };
    }

    public static void logout(Context context, PostListener listener) {
        User user = tokenManager(context).getUser();
        // With no saved user, the id 0 is sent.
        api(context).logout(user != null ? user.getId() : 0).enqueue(toListener(listener));
    }

    /**
     * Stores the token of a sign-in, then the signed-in user read back from the backend, marks the
     * app signed in and sends the device token; the listener hears "success" once all is kept.
     */
    public static void completeSignIn(Context context, AccessToken token, PostListener listener) {
        TokenManager tokenManager = tokenManager(context);
        // The token is stored first so that the getUser request below can be made with it.
        tokenManager.saveToken(token);
        api(context).getUser().enqueue(typed(new Result<UserLocationInfo>() {
            @Override
            public void ok(UserLocationInfo me) {
                // This reply gives only the id, name and picture, so the two other User fields
                // stay null.
                tokenManager.saveUser(new User(me.getId(), me.getName(), null, null, me.getUserPic()));
                // Static fields on App are set so that screens can read the signed-in id and name
                // without the TokenManager.
                App.userId = me.getId();
                App.userName = me.getName();
                App.getInstance().setIsLoggedIn(true);
                String deviceToken = tokenManager.getDeviceToken();
                // The push token is sent only if one was already stored, and its result is only
                // logged.
                if (deviceToken != null) setUserDeviceToken(context, deviceToken);
                listener.success("success");
            }

            @Override
            public void error(String message) {
                // A failed user read removes the saved token, so no token is left from a sign-in
                // that didn't complete.
                tokenManager.deleteToken();
                listener.failed(message);
            }
        }));
    }

    public static void socialLogin(Context context, String name, String lname, String email, String picture,
                                   String provider, String providerUserId, PostListener listener) {
        api(context).socialLogin(name, email, lname, picture, provider, providerUserId)
                .enqueue(typed(new Result<AccessToken>() {
                    @Override
                    public void ok(AccessToken token) {
                        // The backend's token goes through completeSignIn like any other sign-in,
                        // so the listener hears back only after the user is stored.
                        completeSignIn(context, token, listener);
                    }

                    @Override
                    public void error(String message) {
                        listener.failed(message);
                    }
                }));
    }

    public static void setUserDeviceToken(Context context, String token) {
        api(context).setUserDeviceToken(token).enqueue(logged("setUserDeviceToken"));
    }

    public static void postUserOfflinePositions(Context context, String positionsJson) {
        // Only logs the outcome; the overload below reports it to a listener instead.
        api(context).postOfflineUserPositions(positionsJson).enqueue(logged("postUserOfflinePositions"));
    }

    public static void postUserOfflinePositions(Context context, String positionsJson, PostListener listener) {
        api(context).postOfflineUserPositions(positionsJson).enqueue(toListener(listener));
    }

    public static void sendSosAlertNotification(Context context, int groupId, String body, String type, PostListener listener) {
        Log.d(TAG, "sendSosAlertNotification: " + type);
        // type is used only in the log, and as the log label when no listener is given.
        api(context).sendSosAlertNotificationToAdmin(groupId, body).enqueue(listener != null ? toListener(listener) : logged(type));
    }

    public static void sendLocationAlertNotificationToAdmin(Context context, int userId, int groupId, String title, String body) {
        api(context).sendLocationAlertToAdmin(userId, groupId, title, body).enqueue(logged("sendLocationAlertNotificationToAdmin"));
    }

    public static void sendAlertNotification(Activity activity, int userId, String body, double lat, double lng, double alt, long date, PostListener listener) {
        api(activity).sendAlertNotificationToUser(userId, body, lat, lng, alt, date).enqueue(toListener(listener));
    }

    public static void hideMyPosition(Context context, boolean hide, PostListener listener) {
        // The backend takes the flag as 1 to hide and 0 to show.
        api(context).hidePosition(hide ? 1 : 0).enqueue(toListener(listener));
    }

    public static void postFeedback(Context context, String feedback, PostListener listener) {
        api(context).postFeedback(feedback).enqueue(toListener(listener));
    }

    // messages

    public static void sendUserMessage(Activity activity, int userId, String title, String body, MessageListener listener) {
        // MessageListener has one response method for both outcomes, so the caller gets the
        // backend's text or the error text without being told which it is.
        api(activity).sendUserMessage(userId, title, body).enqueue(toListener(new PostListener() {
            @Override
            public void success(String message) {
                listener.response(message);
            }

            @Override
            public void failed(String message) {
                listener.response(message);
            }
        }));
    }

    public static void getUserMessage(Context context, int msgId, MessageListener listener) {
        api(context).getUserMessage(msgId).enqueue(typed(new Result<Message>() {
            @Override
            public void ok(Message message) {
                listener.getUserMessage(message);
            }

            @Override
            public void error(String message) {
                // A failed fetch is reported through response, not getUserMessage, so
                // getUserMessage only ever receives a message.
                listener.response(message);
            }
        }));
    }

    public static void deleteMsg(Context context, int msgId, MessageListener listener) {
        // Success and failure both reach deleteMsgResponse as text.
        api(context).deleteMessage(msgId).enqueue(toListener(new PostListener() {
            @Override
            public void success(String message) {
                listener.deleteMsgResponse(message);
            }

            @Override
            public void failed(String message) {
                listener.deleteMsgResponse(message);
            }
        }));
    }

    public static void getUsersOfUserGroups(Context context, UsersInterface listener) {
        // Shares usersCallback with getGroupUsersLite, so both report through getListUsers or
        // getListUsersFailed.
        api(context).getUsersOfUserGroups().enqueue(usersCallback(listener));
    }

    public static void getNotifications(Context context, int userId, NotificationInterface listener) {
        // ok gets the non-null list from typed, so an empty list arrives as a success, not as
        // failure.
        api(context).getNotifications(userId).enqueue(typed(new Result<List<Notification>>() {
            @Override
            public void ok(List<Notification> notifications) {
                listener.getUserNotifications(notifications);
            }

            @Override
            public void error(String message) {
                listener.failure(message);
            }
        }));
    }

    // groups and members

    public static void getUserGroups(Context context, int userId, GroupsInterface listener) {
        api(context).getUserGroups(userId).enqueue(typed(new Result<List<GroupsResponse>>() {
            @Override
            public void ok(List<GroupsResponse> groups) {
                listener.getListGroups(groups);
            }

            @Override
            public void error(String message) {
                listener.getListGroupsFailed(message);
            }
        }));
    }

    public static void getGroupUsersLite(Context context, int groupId, UsersInterface listener) {
        api(context).getGroupUsersLite(groupId).enqueue(usersCallback(listener));
    }

    /**
     * Built once per call for the two member-list endpoints.
     */
    private static Callback<List<UsersResponse>> usersCallback(UsersInterface listener) {
        return typed(new Result<List<UsersResponse>>() {
            @Override
            public void ok(List<UsersResponse> users) {
                listener.getListUsers(users);
            }

            @Override
            public void error(String message) {
                listener.getListUsersFailed(message);
            }
        });
    }

    public static void removeUsersFromGroup(Context context, int groupId, String users, PostListener listener) {
        api(context).removeUsersFromGroup(groupId, users).enqueue(toListener(listener));
    }

    public static void createGroup(Context context, String name, String desc, String code, PostListener listener) {
        api(context).createGroup(name, desc, code).enqueue(toListener(listener));
    }

    public static void getGroupInfo(Context context, int groupId, GroupInfoInterface listener) {
        api(context).getGroupInfo(groupId).enqueue(typed(new Result<Group>() {
            @Override
            public void ok(Group group) {
                listener.getGroupInfo(group);
            }

            @Override
            public void error(String message) {
                listener.getGroupInfoError(message);
            }
        }));
    }

    public static void updateGroup(Context context, int groupId, String name, String desc, String code, GroupInfoInterface listener) {
        // Both outcomes reach onUpdateGroupResponse as text.
        api(context).updateGroup(groupId, name, desc, code).enqueue(toListener(new PostListener() {
            @Override
            public void success(String message) {
                listener.onUpdateGroupResponse(message);
            }

            @Override
            public void failed(String message) {
                listener.onUpdateGroupResponse(message);
            }
        }));
    }

    // zones and history

    public static void getUserZoneInfo(Context context, int userId, int groupId, UserZoneInterface listener) {
        api(context).getUserZoneInfo(userId, groupId).enqueue(typed(new Result<UserZoneInfo>() {
            @Override
            public void ok(UserZoneInfo zone) {
                listener.getUserZoneInfo(zone);
            }

            @Override
            public void error(String message) {
                listener.getUserZoneInfoFailed(message);
            }
        }));
    }

    public static void makeUserzone(Context context, int userId, int groupId, double lng, double lat, int radius, String name, PostListener listener) {
        // Longitude is passed before latitude, in the same order as this method's own parameters.
        api(context).addUserZone(userId, groupId, lng, lat, radius, name).enqueue(toListener(listener));
    }

    public static void deleteZone(Context context, int zoneId, PostListener listener) {
        api(context).deleteZone(zoneId).enqueue(toListener(listener));
    }

    public static void getUserLocationsHistory(Context context, int userId, long date, TrackingInterface listener) {
        // An empty history arrives through success; tracking_failed gets only error text.
        api(context).getUserLocationsHistory(userId, date).enqueue(typed(new Result<List<UserLocationInfo>>() {
            @Override
            public void ok(List<UserLocationInfo> positions) {
                listener.success(positions);
            }

            @Override
            public void error(String message) {
                listener.tracking_failed(message);
            }
        }));
    }
}
