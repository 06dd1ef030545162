/*
 * Shows a settings list whose rows open user or group management or a privacy page, and runs the
 * flow for choosing an emergency contact for SMS location. The list adapter calls back through
 * ISmsPermissionInterface and IPickContact. Once SEND_SMS and READ_CONTACTS are both granted, the
 * sendLocationBySms setting is switched on and the system contact picker opens. The picked
 * contact's phone rows are read on a disk executor and saved as the emergency number and name in
 * MySettings, which the permission flow shares through the mySettings field set in onCreateView.
 */
package com.fenravex.utrackme.ui.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.fenravex.utrackme.ListAdapter;
import com.fenravex.utrackme.MySettings;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.UserManagement;
import com.fenravex.utrackme.databinding.ParamsContentLayoutBinding;
import com.fenravex.utrackme.interfaces.IPickContact;
import com.fenravex.utrackme.interfaces.ISmsPermissionInterface;
import com.fenravex.utrackme.utils.AppExecutors;
import com.fenravex.utrackme.utils.SmsUtils;

public class ParamsFragment extends Fragment implements ISmsPermissionInterface, IPickContact {
    private String TAG = "ParamsFragment";
    /**
     * This request code is matched only in onRequestPermissionsResult; the requests made in this
     * file go through the launchers instead.
     */
    private static final int PERMISSION_REQUEST_SEND_SMS = 200;
    private ParamsContentLayoutBinding binding;
    private ListAdapter listAdapter;
    /**
     * Assigned in onCreateView; the permission and contact callbacks read it, so they depend on
     * the view having been created.
     */
    private MySettings mySettings;

    /**
     * Registered during construction, as registerForActivityResult requires. An empty result map,
     * as from a cancelled request, counts as a denial, which turns the SMS setting off and shows
     * an explanation dialog.
     */
    private ActivityResultLauncher requestSmsPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        // Only proceed when every requested permission was granted
        if (result.size() > 0 && !result.containsValue(false)) {
            Log.d(TAG, ": " + result);
            mySettings.sendLocationBySms(true);
            // Goes through onPickContact so that a failed launch is only logged.
            onPickContact();
        } else {
            mySettings.sendLocationBySms(false);
                new AlertDialog.Builder(getContext())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getContext().getString(R.string.sms_location_alert_title))
                        .setMessage(getContext().getString(R.string.send_sms_permission_required))
                        .setPositiveButton(getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
    });

    /**
     * Has three outcomes. If permission is already granted it goes straight to the picker. If the
     * system asks for a rationale for either permission, a dialog comes first: OK requests both
     * permissions and Cancel turns the setting off. Otherwise both permissions are requested
     * directly.
     */
    private void askSmsPermission() {
        if (SmsUtils.isSendSmsPermission(getActivity())) {
            mySettings.sendLocationBySms(true);
            // The PickContact contract takes no input, so null is passed.
            mGetContact.launch(null);
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.SEND_SMS) || shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                new AlertDialog.Builder(getContext())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getContext().getString(R.string.sms_location_alert_title))
                        .setMessage(getContext().getString(R.string.send_sms_permission_required))
                        .setPositiveButton(getContext().getString(R.string.ok), (dialog, which) -> requestSmsPermissionLauncher.launch(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS}))
                        .setNegativeButton(getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mySettings.sendLocationBySms(false);
                            }
                        })
                        .show();
            } else {
                requestSmsPermissionLauncher.launch(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS});
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ParamsContentLayoutBinding.inflate(inflater, container, false);

        // The row order in params_list_items must match the positions handled in the click
        // listener below: 0 for groups, 1 for users and 6 for the privacy page.
        String[] currentListData = getResources()
                .getStringArray(R.array.params_list_items);
        // The fragment is passed here as IPickContact and below as ISmsPermissionInterface, so the
        // adapter can start both the permission request and the picker.
        listAdapter = new ListAdapter(getContext(), currentListData, this);
        binding.lvParams.setAdapter(listAdapter);
        listAdapter.setSmsPermissionCallback(ParamsFragment.this);
        // Settings live in the "mySettingPrefs" file, which is separate from the "prefs" file that
        // the walkthrough pages read the token from.
        mySettings = MySettings.getInstance(getContext().getSharedPreferences("mySettingPrefs", Context.MODE_PRIVATE));
        binding.lvParams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // Positions 0 and 1 both open UserManagement; only position 0 adds the extra
                // paramType "group" to tell the two apart.
                if (position == 1) {
                    intent = new Intent(getContext(), UserManagement.class);
                }
                if (position == 0) {
                    intent = new Intent(getContext(), UserManagement.class);
                    intent.putExtra("paramType", "group");
                }
                // The browser starts only if some app resolves ACTION_VIEW for the link, so a
                // device with no handler does nothing instead of throwing.
                if (position == 6) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.my_privacy)));
                    if (browserIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                        startActivity(browserIntent);
                    }
                }

                // Position 6 and any unhandled positions leave intent null, so no scene transition
                // starts for them.
                if (intent != null) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(getActivity());
                    startActivity(intent, options.toBundle());
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding after the view is destroyed so the fragment keeps no view references.
        binding = null;
    }

    /**
     * A framework permission callback keyed by PERMISSION_REQUEST_SEND_SMS that checks only the
     * first grant result and passes the outcome on to the adapter.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d("TAG", "onRequestPermissionsResult: " + requestCode);
        if (requestCode == PERMISSION_REQUEST_SEND_SMS) {
            Log.d("TAG", "onRequestPermissionsResult: 200");
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (listAdapter != null) {
                    listAdapter.onSmsPermissionResult(true);
                }
            } else {
                listAdapter.onSmsPermissionResult(false);
            }
        }
    }

    @Override
    public void askForSmsPermission() {
        askSmsPermission();
    }

    @Override
    public Boolean checkSelfSmsPermission() {
        // A detached fragment has no activity to check, so it reports no permission.
        if (getActivity() != null) {
            return SmsUtils.isSendSmsPermission(getActivity());
        }
        return false;
    }

    /**
     * Also registered during construction. For a picked contact URI, a background task reads the
     * contact id and has-phone flag, then queries every phone row of that contact and saves each
     * row's number and name. A contact without a phone number gets a toast on the main thread. A
     * null URI, as when the picker is cancelled, does nothing.
     */
    private ActivityResultLauncher mGetContact = registerForActivityResult(new ActivityResultContracts.PickContact(),
            new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    // The try covers only the work on this thread; exceptions thrown inside the
                    // background Runnable are not caught here.
                    try {
                        // This projection is used only for the phone query; the first query on the
                        // picked URI asks for all columns.
                        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER};
                        if (uri != null) {
                            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the diskIO executor so the content resolver queries
                                    // stay off the main thread.
                                    Cursor phones = getActivity().getContentResolver().query(uri, null, null, null, null);

                                    Log.d("TAG", "getLocalContacts: " + phones.getCount());
                                    if (phones.getCount() > 0) {
                                        if (phones.moveToFirst()) {
                                            // The picked row's _ID is then used as the CONTACT_ID
                                            // filter in the phone query.
                                            @SuppressLint("Range") final String contactId = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                                            @SuppressLint("Range") String hasPhone = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                                            // HAS_PHONE_NUMBER comes back as text and is parsed
                                            // and compared to zero: "1" leads to the phone query
                                            // and "0" to the toast.
                                            if (Integer.parseInt(hasPhone) > 0) {
                                                Cursor phoneCur = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                                        projection,
                                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " =?",
                                                        new String[]{contactId}, null, null);
                                                while (phoneCur.moveToNext()) {
                                                    // Each phone row overwrites the saved number and
                                                    // name, so when a contact has several numbers the
                                                    // last row read wins.
                                                    @SuppressLint("Range") String userNumber = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));
                                                    @SuppressLint("Range") final String userName = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                                    // mySettings is null until onCreateView runs, and in
                                                    // that case the values are only logged.
                                                    if (mySettings != null) {
                                                        mySettings.saveEmergenyContactNumber(userNumber);
                                                        mySettings.saveEmergenyContactName(userName);
                                                    }
                                                    Log.d("ParamFrag", "onActivityResult: " + userNumber);
                                                    Log.d("ParamFrag", "onActivityResult: " + userName);
                                                }

                                                phoneCur.close();
                                            } else {
                                                // A toast has to be shown from the main thread, so
                                                // it is posted there from the background task.
                                                AppExecutors.getInstance().mainThread().execute(() -> Toast.makeText(getContext(), getContext().getString(R.string.no_contact_number), Toast.LENGTH_SHORT).show());
                                            }
                                        }
                                    }
                                    phones.close();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

    /**
     * Reached from the adapter through IPickContact and after a full permission grant; a failed
     * launch is logged instead of thrown.
     */
    @Override
    public void onPickContact() {
        try {
            mGetContact.launch(null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "onPickContact: " + e.getMessage());
        }

    }
}
