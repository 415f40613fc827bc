/*
 * Collects failed form checks as OR-ed bit flags and turns them into error text, in a fixed order,
 * through the given Context's strings.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Context;

import com.solvito.android.festivals.api.StringIds;

/**
 * The failed checks of CardDetailsCreationActivity's form as flags: 1 name on card, 2 card number,
 * 4 expiry date, 8 start date, 16 security code. The message lists one line per failed check.
 */
final class CardDetailsValidation {

    private static final int[] FLAGS = {1, 2, 4, 8, 16};
    /**
     * MESSAGES[i] is the text for FLAGS[i], so both arrays must keep the same length and order.
     */
    private static final int[] MESSAGES = {
            StringIds.card_details_error_message_name,
            StringIds.card_details_error_message_card_number,
            StringIds.card_details_error_message_expiry,
            StringIds.card_details_error_message_start,
            StringIds.card_details_error_message_security_code
    };

    private final Context context;
    private int errors;

    CardDetailsValidation(Context context) {
        this.context = context;
    }

    void addError(int flag) {
        // OR-ing makes repeats harmless: adding 4 twice leaves errors at 4, and adding 1 then 16
        // gives 17.
        errors |= flag;
    }

    boolean hasError(int flag) {
        return (errors & flag) != 0;
    }

    boolean isValid() {
        return errors == 0;
    }

    String getMessage() {
        StringBuilder message = new StringBuilder();
        // Walks the flags in ascending order, so errors 17 yields the name message, a newline,
        // then the security code message; errors 0 yields an empty string.
        for (int i = 0; i < FLAGS.length; i++) {
            if (hasError(FLAGS[i])) {
                if (message.length() > 0) {
                    message.append('\n');
                }
                message.append(context.getString(MESSAGES[i]));
            }
        }
        return message.toString();
    }
}
