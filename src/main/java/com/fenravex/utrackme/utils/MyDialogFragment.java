/*
 * Shows a dialog for writing a message to another user and sending it. onCreateDialog builds the
 * views and prefills them from the arguments: recipient id and name, and, in reply mode, a fixed
 * "Re: " title. It then asks Utils.getUsersOfUserGroups for the users this one can reach, and the
 * answer comes back through getListUsers or getListUsersFailed, which fill the name suggestions.
 * The send button passes userId, the title and the body to Utils.sendUserMessage, whose outcome
 * arrives in response(). userId is shared by the argument setup, the suggestion picker and the
 * send click, so the value sent is whichever of them set it last.
 */
package com.fenravex.utrackme.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenravex.utrackme.App;
import com.fenravex.utrackme.MySuggestionAdapter;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.interfaces.MessageListener;
import com.fenravex.utrackme.interfaces.UsersInterface;
import com.fenravex.utrackme.models.Message;
import com.fenravex.utrackme.models.UsersResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyDialogFragment extends DialogFragment implements MessageListener, UsersInterface {
    private ProgressBar progressBar;
    /**
     * Recipient id. It starts from the "userId" argument, which Bundle.getInt reads as 0 when the
     * key is absent, and is replaced each time a suggestion is tapped. It is read only when send
     * is clicked.
     */
    private int userId;
    private AutoCompleteTextView etAutoName;
    private Bundle bundle;


    /**
     * A null bundle leaves the arguments unset, so getArguments returns null and onCreateDialog
     * skips every argument-driven step: no recipient, no prefilled name and no reply title.
     */
    public static MyDialogFragment newInstance(Bundle mBundle) {
        MyDialogFragment mDialog = new MyDialogFragment();
        if (mBundle != null) {
            mDialog.setArguments(mBundle);
        }
        return mDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View mView = inflater.inflate(R.layout.send_message_box, null);
        builder.setView(mView);
        final TextView sendView = mView.findViewById(R.id.tvMsgBoxSend);
        final TextView cancelView = mView.findViewById(R.id.tvMsgBoxCancel);
        progressBar = mView.findViewById(R.id.progressBar);
        final EditText title = mView.findViewById(R.id.etMsgBoxTitle);
        final EditText body = mView.findViewById(R.id.etMsgBody);
        etAutoName = mView.findViewById(R.id.etAutoUserName);

        // This dialog's own arguments, kept across a re-creation.
        bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt("userId");

        }
        // The lookup starts before the listeners are attached. Its callbacks use etAutoName and
        // progressBar, which are already assigned above, so an early answer still finds them.
        if (getContext() != null) Utils.getUsersOfUserGroups(getContext(), this);
        if (bundle != null && bundle.getString("userName") != null) {
            etAutoName.setText(bundle.getString("userName"));
        }

        // onTextChanged calls showDropDown on every edit so the suggestion list reopens while
        // typing. Once getListUsers sets the threshold to 0, even a cleared field shows
        // suggestions.
        etAutoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etAutoName.showDropDown();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // In reply mode the title becomes "Re: " plus the original title, or just "Re: " when no
        // title was passed. The field is disabled so the prefix cannot be edited away.
        if (bundle != null && bundle.getBoolean("reply")) {
            String msgTitle = "Re: ";
            if (bundle.getString("title") != null) {
                msgTitle = "Re: " + bundle.getString("title");
                title.setText(msgTitle);
            } else {
                title.setText(msgTitle);
            }
            title.setEnabled(false);
        }

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                // The bar stays visible until response() hides it. Typed text that was never
                // picked from the suggestions does not change userId, so the message goes to the
                // argument's id or the last tapped suggestion.
                Utils.sendUserMessage(getActivity(), userId, title.getText().toString(), body.getText().toString(), MyDialogFragment.this);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });

        AlertDialog dialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogSlide;
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // App.show_dialog is reset to 0 on every dismissal, however the dialog was closed.
        App.show_dialog = 0;
    }

    @Override
    public void response(String response) {
        try {
            if (response.equals("success")) {
                Toast.makeText(getActivity(), Objects.requireNonNull(getActivity()).getResources().getString(R.string.msg_send_success), Toast.LENGTH_SHORT).show();
                getDialog().dismiss();
            } else {
                Toast.makeText(getActivity(), Objects.requireNonNull(getActivity()).getString(R.string.failer), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void deleteMsgResponse(String msg) {
    }

    @Override
    public void getUserMessage(Message message) {

    }

    @Override
    public void getUserChatMessages(List<Message> listOfMessages) {

    }

    @Override
    public void getListUsers(final List<UsersResponse> list) {
            progressBar.setVisibility(View.GONE);
            if (list != null && list.size() > 0 && getActivity()!=null) {
                    MySuggestionAdapter adapter = new MySuggestionAdapter(getActivity(), (ArrayList) list);
                    etAutoName.setAdapter(adapter);
                    etAutoName.setThreshold(0);
                    etAutoName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // getItemAtPosition reads from the adapter's current, possibly
                            // filtered, rows, so the position maps to the user actually shown in
                            // the dropdown.
                            userId = ((UsersResponse) parent.getItemAtPosition(position)).id;
                        }
                    });
            }
    }

    @Override
    public void getListUsersFailed(String msg) {
        // On failure the field stays free text and userId keeps its argument value.
        progressBar.setVisibility(View.GONE);
    }
}
