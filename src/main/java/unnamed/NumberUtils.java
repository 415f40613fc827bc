package unnamed;

/**
 * Number helpers.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * True for a non-empty text of decimal digits only (no sign or spaces); false for null.
     */
    public static boolean isNumber(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
