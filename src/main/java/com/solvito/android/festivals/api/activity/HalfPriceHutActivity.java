/*
 * Variant of the performance search for the half price hut. It supplies its own title and fragment
 * and adds a failure dialog whose text comes from the static failureMessage.
 */
package com.solvito.android.festivals.api.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.fragment.HalfPriceHutFragment;

public class HalfPriceHutActivity extends SearchPerformanceActivity {

    /**
     * Static, so it is shared by all instances. It must be set before the first showDialog(301),
     * because the managed dialog keeps its first message.
     */
    public static String failureMessage;

    @Override
    protected final String getSearchTitle() {
        return getString(StringIds.search_title_half_price_hut);
    }

    @Override
    protected final Fragment createFragment() {
        return new HalfPriceHutFragment();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            // Dialog 301 reports a failed half price hut request
            case 301:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(StringIds.half_price_hut_progress_failed_dialog_title)
                        .setMessage(failureMessage)
                        .setPositiveButton(StringIds.ok, null);
                dialog = builder.create();
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }
}
