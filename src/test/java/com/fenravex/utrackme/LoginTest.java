/*
 * Walks the Login screen through each way in: email and password with a wrong then a right
 * password, Google and Facebook accounts, and a new account with a birth date and a picture. It
 * also checks the sign-out item in the Params menu. Each test opens Login with no stored token. A
 * finishing activity with isLoggedIn true counts as signed in. Social accounts set during a test
 * are cleared after it.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.models.User;
import com.fenravex.utrackme.utils.MySocialLogin;
import com.fenravex.utrackme.ui.activities.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class LoginTest extends ScreensTestBase {

    private Login open() {
        // The token is cleared first, so Login starts signed out whatever an earlier test left
        // behind.
        tokenManager.deleteToken();
        return Robolectric.buildActivity(Login.class).setup().get();
    }

    /** The user the app keeps once the screen is done. */
    private User signedIn(Login login) throws InterruptedException {
        // Login finishing is the sign of success; the user is then read from the token store.
        waitUntil(login::isFinishing);
        assertTrue(App.getInstance().isLoggedIn());
        return tokenManager.getUser();
    }

    @After
    public void noSocialAccount() {
        // Cleared after each test, so a social account set in one test cannot sign in the next.
        GoogleSignIn.setAccount(null);
        LoginManager.setAccount(null);
    }

    @Test
    public void aWrongPasswordIsRefusedTheRightOneSignsInAndTheMenuSignsOut() throws Exception {
        int id = signUp("Ann");
        Login login = open();
        type(login, R.id.editEmail, emailOf(id));
        type(login, R.id.editPass, "wrong");
        login.findViewById(R.id.cmdLogin).performClick();
        EditText pass = login.findViewById(R.id.editPass);
        waitUntil(() -> pass.getError() != null);
        assertEquals(login.getString(R.string.wrong_credentials), pass.getError().toString());
        assertFalse(tokenManager.isLoggedIn());

        // The right password is secret- followed by the account's email, the form every test
        // account's password takes here.
        type(login, R.id.editPass, "secret-" + emailOf(id));
        login.findViewById(R.id.cmdLogin).performClick();
        User user = signedIn(login);
        assertEquals(id, user.getId());
        assertEquals("Ann", user.getName());

        Params screen = Robolectric.buildActivity(Params.class).setup().get();
        // While signed in, this item signs out and returns to MainActivity; clicked again while
        // signed out, it opens Login instead.
        shadowOf(screen).clickMenuItem(R.id.loginMain);
        assertFalse(tokenManager.isLoggedIn());
        assertNull(tokenManager.getUser());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.loginMain);
        assertEquals(Login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleAndFacebookAccountsSignIn() throws Exception {
        GoogleSignIn.setAccount(new GoogleSignInAccount("g-7", "gil@example.org", "Gil", "Roy", Uri.parse("https://photos.example.org/gil.png")));
        Login login = open();
        login.findViewById(R.id.cmdGoogleSignIn).performClick();
        // The click starts the account picker for a result; sending RESULT_OK back with an empty
        // intent completes the Google sign-in.
        Intent picker = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, new Intent());
        User gil = signedIn(login);
        assertEquals("Gil", gil.getName());
        // The account's photo URL is kept as the user's picture.
        assertEquals("https://photos.example.org/gil.png", gil.getPicture());

        LoginManager.setAccount(new JSONObject().put("id", "f-9").put("first_name", "Fay")
                .put("last_name", "Lee").put("email", "fay@example.org"));
        login = open();
        // Unlike Google, the Facebook sign-in completes on the click itself, with no result to
        // deliver.
        login.findViewById(R.id.cmdFacebookSignIn).performClick();
        assertEquals("Fay", signedIn(login).getName());

        // A profile that cannot be read is reported as a failure.
        String[] failure = new String[1];
        // A null profile must reach failed with a message; the wait below is the check.
        MySocialLogin.saveFacebookUserProfile(context, null, new PostListener() {
            @Override
            public void success(String message) {
            }

            @Override
            public void failed(String message) {
                failure[0] = message;
            }
        });
        waitUntil(() -> failure[0] != null);
    }

    @Test
    public void anAccountIsCreatedWithItsPicture() throws Exception {
        Login login = open();
        login.findViewById(R.id.txtCreateAccount).performClick();
        type(login, R.id.editName, "Ivy");
        type(login, R.id.etLName, "Moss");
        type(login, R.id.editREmail, "ivy@example.org");
        type(login, R.id.editRPass, "pass-1");
        // The confirmation differs from pass-1, so sign-up must stop with an error on the
        // confirmation field.
        type(login, R.id.editRPassConf, "pass-2");
        login.findViewById(R.id.etBirthDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 4 is May.
        date.updateDate(1991, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date-set callback, and anything it posts, before the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.cmdSignup).performClick();
        EditText confirmation = login.findViewById(R.id.editRPassConf);
        assertEquals(login.getString(R.string.password_mismatch), confirmation.getError().toString());

        // Three arbitrary bytes in a .png file; only the stored picture's extension is checked at
        // the end.
        File picture = File.createTempFile("ivy", ".png");
        Files.write(picture.toPath(), new byte[]{9, 8, 7});
        login.findViewById(R.id.cmdAddUserPic).performClick();
        Intent chooser = shadowOf(login).getNextStartedActivityForResult().intent;
        // The picked picture comes back as the result intent's data URI.
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        type(login, R.id.editRPassConf, "pass-1");
        login.findViewById(R.id.cmdSignup).performClick();
        assertEquals("Ivy", signedIn(login).getName());
        assertNotNull(tokenManager.getUser().getPicture());
        assertTrue(tokenManager.getUser().getPicture().endsWith(".png"));
    }
}
