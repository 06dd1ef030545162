/*
 * Asks for a description of the current object location and saves it. onCreateDialog reads lat,
 * lng, date and accuracy from the arguments; the save button calls saveObjectLocation, which
 * writes a JSON record to the OBJECT_LOCATION preferences and hands the same JSON to the host
 * activity through SaveLocationDialogListener, and then the dialog closes. Dismissal resets
 * App.show_dialog to 0.
 */
package com.fenravex.utrackme.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.fenravex.utrackme.App;
import com.fenravex.utrackme.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public class SaveLocationDialog extends DialogFragment {
    /**
     * This dialog's own arguments, read in onCreateDialog.
     */
    private Bundle bundle;

    /**
     * Must be implemented by the host activity; updateResult receives the saved record as a JSON
     * string.
     */
    public interface SaveLocationDialogListener {
        void updateResult(String input);

    }

    public static SaveLocationDialog newInstance(Bundle bundle_data) {
        SaveLocationDialog f = new SaveLocationDialog();
        if (bundle_data != null) {
            f.setArguments(bundle_data);
        }

        return f;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        App.show_dialog = 0;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = requireActivity().getLayoutInflater().inflate(R.layout.input_object_dialog, null);
        builder.setView(v);
        bundle = getArguments();
        Button btnSaveObj = v.findViewById(R.id.btnSaveObjectLocation);
        final TextInputEditText etDesc = v.findViewById(R.id.etObjDesc);
        btnSaveObj.setOnClickListener(v1 -> {
            // When the description is blank or there is no bundle, nothing is saved and the dialog
            // stays open.
            if (!etDesc.getText().toString().trim().isEmpty() && bundle != null) {
                // Bundle.getDouble returns 0.0 for a missing key, so a missing coordinate blocks
                // the save, and a point whose latitude or longitude is exactly 0 is blocked the
                // same way.
                if (bundle.getDouble("lng") != 0 && bundle.getDouble("lat") != 0) {
                    saveObjectLocation(etDesc.getText().toString().trim(),
                            bundle.getDouble("lat"),
                            bundle.getDouble("lng"),
                            bundle.getLong("date"),
                            bundle.getFloat("accuracy")
                    );
                    dismiss();
                }
            }
        });
        Dialog dg = builder.create();
        Objects.requireNonNull(dg.getWindow()).getAttributes().windowAnimations =
                R.style.MyDialogSlide;
        return dg;
    }

    /**
     * Preferences are keyed by the trimmed description, so saving "car" twice keeps only the later
     * record. A JSONException, which put throws for a NaN or infinite number, skips the remaining
     * fields, but the partial object is still stored.
     */
    void saveObjectLocation(final String description, double lat, double lng, long date, float accuracy) {

        SharedPreferences myPrefs = Objects.requireNonNull(getActivity()).getSharedPreferences("OBJECT_LOCATION", Context.MODE_PRIVATE);
        SharedPreferences.Editor locationPrefsEditor = myPrefs.edit();

        JSONObject obj = new JSONObject();
        try {
            obj.put("description", description);
            obj.put("lat", lat);
            obj.put("lng", lng);
            obj.put("date", date);
            obj.put("accuracy", accuracy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        locationPrefsEditor.putString(description, obj.toString());
        // apply writes to disk asynchronously, while the in-memory preferences show the new entry
        // at once.
        locationPrefsEditor.apply();


        //return json to the hosting activity

        SaveLocationDialogListener activity = (SaveLocationDialogListener) getActivity();
        // Throws ClassCastException if the host activity does not implement
        // SaveLocationDialogListener, after the record is already saved.
        activity.updateResult(obj.toString());
    }

}
