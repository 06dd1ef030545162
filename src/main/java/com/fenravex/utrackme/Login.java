/*
 * Handles sign-in and sign-up in one activity, starting on the login layout. Email login and
 * registration both send their call through signIn. A good token goes to Utils.completeSignIn,
 * which reports back to this activity as a PostListener. Google and Facebook sign-in report to the
 * same listener, so every path ends in success(), which returns RESULT_OK and closes the screen,
 * or failed(), which shows a toast. The sign-up form replaces the content view of the same
 * activity.
 */
package com.fenravex.utrackme;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.fenravex.utrackme.databinding.ActivitySignUpBinding;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.models.AccessToken;
import com.fenravex.utrackme.network.ApiService;
import com.fenravex.utrackme.network.RetrofitBuilder;
import com.fenravex.utrackme.utils.MySocialLogin;
import com.fenravex.utrackme.utils.Utils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs the user in with email and password, Google or Facebook, or creates an account with the
 * sign-up form. Once the session and the user are stored, the caller's screen is back.
 */
public class Login extends AppCompatActivity implements PostListener {
    /**
     * Tags the Google sign-in result in onActivityResult. Any other request code goes to the
     * Facebook callback manager.
     */
    private static final int RC_SIGN_IN = 9001;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private ApiService apiService;
    private ProgressBar progressBar;
    private EditText editPass;
    private ActivitySignUpBinding signUp;
    /**
     * Birth date in seconds, 0 until a date is picked.
     */
    private long birthDate;
    private Uri picture;

    /**
     * Registered as a field initialiser, because the Activity Result API requires registration
     * before the activity starts.
     */
    private final ActivityResultLauncher<String> pickPicture = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    picture = uri;
                    Glide.with(this).load(uri).into(signUp.ivUserPic);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The service is built with the stored token manager, and the same service serves both
        // login and register calls.
        apiService = RetrofitBuilder.createServiceWithAuth(ApiService.class,
                TokenManager.getInstance(getSharedPreferences("prefs", Context.MODE_PRIVATE)));
        progressBar = findViewById(R.id.progressBar);
        EditText editEmail = findViewById(R.id.editEmail);
        editPass = findViewById(R.id.editPass);
        findViewById(R.id.cmdLogin).setOnClickListener(v -> {
            if (TextUtils.isEmpty(editEmail.getText()) || TextUtils.isEmpty(editPass.getText())) {
                Toast.makeText(this, getString(R.string.error_empty_fields), Toast.LENGTH_SHORT).show();
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            // The email is trimmed but the password is sent exactly as typed.
            signIn(apiService.login(editEmail.getText().toString().trim(), editPass.getText().toString()));
        });
        findViewById(R.id.cmdGoogleSignIn).setOnClickListener(v ->
                MySocialLogin.signIn(this, MySocialLogin.configureGoogleSignin(this), RC_SIGN_IN));
        findViewById(R.id.cmdFacebookSignIn).setOnClickListener(v -> MySocialLogin.facebookLogin(this, callbackManager, this));
        findViewById(R.id.txtCreateAccount).setOnClickListener(v -> showSignUp());
    }

    /** The sign-in's token is kept with Utils.completeSignIn; a refused one shows why. */
    private void signIn(Call<AccessToken> call) {
        call.enqueue(new Callback<AccessToken>() {
            @Override
            public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Utils.completeSignIn(Login.this, response.body(), Login.this);
                } else if (response.code() == 401) {
                    progressBar.setVisibility(View.GONE);
                    editPass.setError(getString(R.string.wrong_credentials));
                } else {
                    failed(Utils.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<AccessToken> call, Throwable t) {
                // failed() shows a generic toast whatever text it receives, so a null message does
                // no harm.
                failed(String.valueOf(t.getMessage()));
            }
        });
    }

    private void showSignUp() {
        signUp = ActivitySignUpBinding.inflate(getLayoutInflater());
        setContentView(signUp.getRoot());
        signUp.cmdAddUserPic.setOnClickListener(v -> pickPicture.launch("image/*"));
        // Not focusable, so a tap opens the date picker instead of the keyboard.
        signUp.etBirthDate.setFocusable(false);
        signUp.etBirthDate.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar date = Calendar.getInstance();
            // The picked day at midnight, local time. The picker's month is zero-based, and the
            // dialog opens at the year, month and day given after the listener.
            date.set(year, month, day, 0, 0, 0);
            // Dividing by 1000 drops the milliseconds that Calendar.getInstance left in place,
            // leaving whole seconds.
            birthDate = date.getTimeInMillis() / 1000;
            signUp.etBirthDate.setText(Utils.myDateFormat(date.getTimeInMillis()));
        }, 1990, 0, 1).show());
        signUp.cmdSignup.setOnClickListener(v -> register());
    }

    private void register() {
        // Only the first empty field gets an error before returning. The confirmation field is not
        // in the list and is checked by the equality test below.
        EditText[] required = {signUp.editName, signUp.etLName, signUp.editREmail, signUp.editRPass, signUp.etBirthDate};
        for (EditText field : required) {
            if (TextUtils.isEmpty(field.getText())) {
                field.setError(getString(R.string.error_empty_field));
                return;
            }
        }
        String password = signUp.editRPass.getText().toString();
        if (!password.equals(signUp.editRPassConf.getText().toString())) {
            signUp.editRPassConf.setError(getString(R.string.password_mismatch));
            return;
        }
        MultipartBody.Part file = null;
        String photo = "";
        if (picture != null) {
            // try-with-resources closes the picture stream even when reading fails.
            try (InputStream in = getContentResolver().openInputStream(picture)) {
                String type = getContentResolver().getType(picture);
                // The upload's file name is the URI's last path segment, or "null" when there is
                // none.
                photo = String.valueOf(picture.getLastPathSegment());
                file = MultipartBody.Part.createFormData("file", photo, RequestBody.create(
                        MediaType.parse(type != null ? type : "image/*"), readAll(in)));
            } catch (IOException e) {
                failed(e.getMessage());
                return;
            }
        }
        progressBar.setVisibility(View.VISIBLE);
        signIn(apiService.register(text(signUp.editName), text(signUp.etLName), birthDate, text(signUp.editREmail),
                text(TimeZone.getDefault().getID()), text(password), file, text(photo)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies the stream in 8 KB chunks until read returns 0 or -1.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static RequestBody text(EditText field) {
        return text(field.getText().toString().trim());
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // Google results are handled here, and anything else goes to Facebook's
            // CallbackManager.
            MySocialLogin.handleSignInResult(this, GoogleSignIn.getSignedInAccountFromIntent(data), this);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void success(String response) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.success), Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the caller that the session and user have been stored.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void failed(String message) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.failer), Toast.LENGTH_SHORT).show();
    }
}
