/*
 * Reads a JSON array of country names from a raw resource, turns each into a Country, sorts them
 * by pinyin and shows them as an AlertDialog list. The names array is built from the sorted list
 * in the same order, so the clicked index selects the matching Country. Load errors appear as
 * toasts, and the dialog still opens with whatever was read, possibly nothing.
 */
package com.fensaro.edc.view.county;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;

import com.fensaro.edc.R;
import com.fensaro.edc.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the countries of res/raw/countries.json, sorted by pinyin, and hands the pick on.
 */
public class CountryPicker extends DialogFragment {

    /**
     * Set only by newInstance and not kept in the arguments. A picker the system recreates
     * therefore has no listener, and its clicks do nothing, hence the null check below.
     */
    private OnPick onPick;

    public static CountryPicker newInstance(Bundle args, OnPick onPick) {
        CountryPicker picker = new CountryPicker();
        picker.setArguments(args);
        picker.onPick = onPick;
        return picker;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The callbacks only show a toast; loadCountries still returns, so a failed read leaves a
        // short or empty list.
        final List<Country> countries = loadCountries(new ExceptionCallback() {
            @Override
            public void onIOException(IOException e) {
                ToastUtils.showShortToast(getContext(), e.getMessage());
            }

            @Override
            public void onJSONException(JSONException e) {
                ToastUtils.showShortToast(getContext(), e.getMessage());
            }
        });
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).name;
        }
        return new AlertDialog.Builder(getContext())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onPick != null) {
                            // which indexes names, and names follows the order of countries, so
                            // this is the row that was clicked.
                            onPick.onPick(countries.get(which));
                        }
                    }
                })
                .create();
    }

    private List<Country> loadCountries(ExceptionCallback callback) {
        List<Country> countries = new ArrayList<>();
        try (InputStream in = getResources().openRawResource(R.raw.countries)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop. Each chunk of up to
            // 4096 bytes is appended as it arrives.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The whole file is decoded as UTF-8 only after reading, so a multi-byte character
            // split across two chunks is never cut.
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                // Any element that getString cannot read throws JSONException, which leaves the
                // countries added so far.
                countries.add(new Country(array.getString(i)));
            }
        } catch (IOException e) {
            callback.onIOException(e);
        } catch (JSONException e) {
            callback.onJSONException(e);
        }
        // The sort runs even after an error, over whatever was added.
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                // compareTo compares char codes, so "ba" sorts before "bb" and upper-case letters
                // sort before lower-case ones.
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });
        return countries;
    }
}
