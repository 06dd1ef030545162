package com.fenravex.utrackme.network;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.fenravex.utrackme.R;
import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.backend.Backend;
import com.fenravex.utrackme.database.XtrackerDatabase;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.utils.Utils;
import com.fenravex.utrackme.models.AccessToken;
import com.fenravex.utrackme.models.ApiError;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;


import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Starts the replacement backend once, on the port of R.string.api_base_url, and gives each test
 * the app's ApiService from RetrofitBuilder over the TokenManager of the "prefs" file. The app runs
 * as the manifest names it; each test gets a fresh local database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    private static int users;
    private static final Map<Integer, String> emails = new HashMap<>();
    protected Context context;
    protected TokenManager tokenManager;
    protected ApiService api;

    @Before
    public void startBackend() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // Once per JVM: tests of other Robolectric sandboxes share the running backend.
        if (System.getProperty("backend.running") == null) {
            Backend.start(Uri.parse(context.getString(R.string.api_base_url)).getPort());
            System.setProperty("backend.running", "yes");
        }
        RetrofitBuilder.init(context);
        tokenManager = TokenManager.getInstance(context.getSharedPreferences("prefs", Context.MODE_PRIVATE));
        api = RetrofitBuilder.createServiceWithAuth(ApiService.class, tokenManager);
    }

    @After
    public void closeDatabase() throws Exception {
        Field instance = XtrackerDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        XtrackerDatabase database = (XtrackerDatabase) instance.get(null);
        if (database != null) database.close();
        instance.set(null, null);
        // The next test's view models get its own Application from the default factory.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        // The next test's App initialises WorkManager again.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field workManager = WorkManagerImpl.class.getDeclaredField(name);
            workManager.setAccessible(true);
            workManager.set(null, null);
        }
    }

    protected static <T> T onDiskQuietly(Callable<T> work) {
        try {
            return onDisk(work);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs database work off the main thread, as the app does, and gives its result. */
    protected static <T> T onDisk(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** Registers a new user with a picture, keeps the session it returns and gives the user's id. */
    protected int signUp(String name, byte[] picture) throws IOException {
        String email = name.toLowerCase() + (++users) + "@example.org";
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "me.png", RequestBody.create(MediaType.parse("image/png"), picture));
        Response<AccessToken> registered = api.register(text(name), text("Doe"), 631152000L, text(email), text("UTC"),
                text("secret-" + email), file, text("me.png")).execute();
        assertTrue(registered.isSuccessful());
        tokenManager.saveToken(registered.body());
        int id = api.getUser().execute().body().getId();
        emails.put(id, email);
        return id;
    }

    protected int signUp(String name) throws IOException {
        return signUp(name, new byte[]{1, 2, 3});
    }

    /** Completes the signed-in session on the device as Login does: user kept, app signed in. */
    protected void signInOnTheDevice() throws InterruptedException {
        boolean[] done = new boolean[1];
        Utils.completeSignIn(context, tokenManager.getToken(), new PostListener() {
            @Override
            public void success(String message) {
                done[0] = true;
            }

            @Override
            public void failed(String message) {
            }
        });
        waitUntil(() -> done[0]);
    }

    /** Signs in again as a user made by signUp. */
    protected static String emailOf(int id) {
        return emails.get(id);
    }

    protected void signInAs(int id) throws IOException {
        tokenManager.saveToken(api.login(emails.get(id), "secret-" + emails.get(id)).execute().body());
    }

    protected static ApiError error(Response<?> response) throws IOException {
        return new Gson().fromJson(response.errorBody().string(), ApiError.class);
    }

    /** Runs one of the app's suspend calls to its end. */
    protected static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }
}
