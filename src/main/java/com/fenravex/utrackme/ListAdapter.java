/*
 * Backs a settings ListView whose rows are fixed by position. Each getView call inflates a new
 * row, and the position decides whether it gets a switch (2 and 3), a spinner (4 and 5) or
 * neither. Switch and spinner changes are written to MySettings. The SMS switch goes through the
 * host's permission callback and contact picker. The host reports the permission answer through
 * onSmsPermissionResult, which redraws the list from the stored values.
 */
package com.fenravex.utrackme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenravex.utrackme.databinding.ParamsListItemBinding;
import com.fenravex.utrackme.interfaces.IPickContact;
import com.fenravex.utrackme.interfaces.ISmsPermissionInterface;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.utils.Utils;

import java.util.Arrays;
import java.util.List;

/**
 * The settings list, one row per entry of R.array.params_list_items: groups, members and zones,
 * the emergency SMS contact (switch), hiding my position (switch), the update interval and the
 * language (spinners), and the privacy page. The host opens the screens of the plain rows.
 */
public class ListAdapter extends BaseAdapter {

    /**
     * A value's index here equals its spinner position in update_positions_list_items. For
     * example, position 2 stores 15.
     */
    private static final List<Integer> INTERVALS = Arrays.asList(5, 10, 15, 20);
    /**
     * Indexes match the entries of R.array.my_locale. For example, position 1 stores "fr".
     */
    private static final List<String> LOCALES = Arrays.asList("en", "fr", "ar", "de");
    /**
     * There are seven icons. position % ICONS.length means an eighth row would reuse the first
     * icon.
     */
    private static final int[] ICONS = {R.drawable.ic_blue_group, R.drawable.ic_blue_person, R.drawable.ic_sms,
            R.drawable.ic_blue_position, R.drawable.ic_time, R.drawable.ic_language, R.drawable.ic_privacy_policy};

    private final Context context;
    private final String[] rows;
    private final IPickContact pickContact;
    private final MySettings mySettings;
    /**
     * Null until the host sets it. Without it, turning the SMS switch on stores nothing.
     */
    private ISmsPermissionInterface smsPermissionCallback;

    public ListAdapter(Context context, String[] rows, IPickContact pickContact) {
        this.context = context;
        this.rows = rows;
        this.pickContact = pickContact;
        this.mySettings = MySettings.getInstance(context.getSharedPreferences("mySettingPrefs", Context.MODE_PRIVATE));
    }

    public void setSmsPermissionCallback(ISmsPermissionInterface callback) {
        this.smsPermissionCallback = callback;
    }

    /** The answer to the SMS permission request: the switch follows it. */
    public void onSmsPermissionResult(boolean granted) {
        // The value is stored before the redraw, so notifyDataSetChanged rebuilds the SMS row's
        // switch from the new setting.
        mySettings.sendLocationBySms(granted);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.length;
    }

    @Override
    public Object getItem(int position) {
        return rows[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored. Because of that, the
        // listeners set below never sit on a recycled row.
        ParamsListItemBinding row = ParamsListItemBinding.inflate(LayoutInflater.from(context), parent, false);
        row.tvTitle.setText(rows[position]);
        row.ivListItem.setImageResource(ICONS[position % ICONS.length]);
        row.swOption.setVisibility(position == 2 || position == 3 ? View.VISIBLE : View.GONE);
        row.spinnerList.setVisibility(position == 4 || position == 5 ? View.VISIBLE : View.GONE);
        if (position == 2) {
            // The switch state is restored before its listener is attached, so setting it here
            // does not fire onSmsSwitch.
            row.swOption.setChecked(mySettings.getSendLocationBySms());
            row.swOption.setOnCheckedChangeListener((button, checked) -> onSmsSwitch(checked));
        } else if (position == 3) {
            row.swOption.setChecked(mySettings.getHideMyPosition());
            row.swOption.setOnCheckedChangeListener((button, checked) -> onHideSwitch(row, checked));
        } else if (position == 4) {
            // If the stored interval is not in INTERVALS, indexOf returns -1 and setupSpinner
            // clamps it to the first entry.
            setupSpinner(row, R.array.update_positions_list_items, INTERVALS.indexOf(mySettings.getPositionsUpdateInterval()),
                    index -> mySettings.setPositionsUpdateInterval(INTERVALS.get(index)));
        } else if (position == 5) {
            setupSpinner(row, R.array.my_locale, LOCALES.indexOf(mySettings.getLocale()), index -> {
                // An unchanged locale is skipped, so a spinner report of the current language does
                // not call setAppLang again.
                if (!LOCALES.get(index).equals(mySettings.getLocale())) {
                    mySettings.setLocale(LOCALES.get(index));
                    Utils.setAppLang(context, LOCALES.get(index));
                }
            });
        }
        return row.getRoot();
    }

    /** Turning it on needs the SMS and contacts permissions, then an emergency contact. */
    private void onSmsSwitch(boolean checked) {
        if (!checked) {
            mySettings.sendLocationBySms(false);
        } else if (smsPermissionCallback != null && Boolean.TRUE.equals(smsPermissionCallback.checkSelfSmsPermission())) {
            mySettings.sendLocationBySms(true);
            pickContact.onPickContact();
        } else if (smsPermissionCallback != null) {
            // The setting stays off here. The permission answer comes back later through
            // onSmsPermissionResult.
            smsPermissionCallback.askForSmsPermission();
        }
    }

    private void onHideSwitch(ParamsListItemBinding row, boolean checked) {
        if (!checked) {
            // Turning the switch off needs no confirmation and updates the setting and the server
            // at once.
            hidePosition(false);
            return;
        }
        new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.hide_location_alert_title)
                .setMessage(R.string.hide_location_alert)
                .setPositiveButton(R.string.ok, (dialog, which) -> hidePosition(true))
                .setNegativeButton(R.string.cancel, (dialog, which) -> row.swOption.setChecked(false))
                .show();
    }

    private void hidePosition(boolean hide) {
        // The local setting is written before the server call and is kept even if the call fails.
        mySettings.hideMyPosition(hide);
        Utils.hideMyPosition(context, hide, new PostListener() {
            @Override
            public void success(String message) {
                Toast.makeText(context, R.string.success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failed(String message) {
                Toast.makeText(context, R.string.failer, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private interface OnChoice {
        void chosen(int index);
    }

    private void setupSpinner(ParamsListItemBinding row, int arrayId, int selected, OnChoice onChoice) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item, context.getResources().getStringArray(arrayId));
        adapter.setDropDownViewResource(R.layout.spinner_item);
        row.spinnerList.setAdapter(adapter);
        // Clamps -1 to 0. The false argument sets the position without animation.
        row.spinnerList.setSelection(Math.max(selected, 0), false);
        row.spinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onChoice.chosen(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
