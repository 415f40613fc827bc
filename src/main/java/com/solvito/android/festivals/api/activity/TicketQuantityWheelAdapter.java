package com.solvito.android.festivals.api.activity;

import android.app.Activity;
import android.content.Context;

import unnamed.PickerWheelAdapter;

/**
 * The ticket counts on TicketQuantityActivity's wheel, 0 to 20; the screen's own limit may allow
 * fewer.
 */
final class TicketQuantityWheelAdapter extends PickerWheelAdapter {

    /**
     * The most tickets of one type one order can hold; also the screen's default limit.
     */
    static final int MAX_COUNT = 20;

    TicketQuantityWheelAdapter(Context context, Activity activity) {
        super(context, activity.getLayoutInflater());
    }

    @Override
    public int getCount() {
        return MAX_COUNT + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.valueOf(index);
    }
}
