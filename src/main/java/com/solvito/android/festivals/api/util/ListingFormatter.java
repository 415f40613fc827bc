package com.solvito.android.festivals.api.util;

import com.solvito.android.festivals.api.configurator.Configurator;
import com.solvito.android.festivals.api.model.Event;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpUtils;

/**
 * Texts made from an event's fields for the detail screen and for sharing.
 */
public final class ListingFormatter {

    private ListingFormatter() {
    }

    public static String formatCategory(String category) {
        return category == null ? "" : category.trim();
    }

    /**
     * The event's web page: the configured share link base followed by its oid.
     */
    public static String getShareLink(Event event) {
        return Configurator.getInstance().getString("configuration.share_link_url") + event.oid;
    }

    /**
     * The non-empty values of the named fields, joined by the separator; names the event lacks are
     * skipped.
     */
    public static String joinFields(Event event, String[] fields, String separator) {
        List<Object> values = new ArrayList<Object>();
        for (String field : fields) {
            try {
                Object value = Event.class.getField(field).get(event);
                if (value != null && value.toString().length() > 0) {
                    values.add(value);
                }
            } catch (ReflectiveOperationException e) {
                // not a field of events
            }
        }
        return HttpUtils.join(values, separator);
    }
}
