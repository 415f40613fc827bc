package unnamed;

/**
 * Stands in for the decoder of the strings the code keeps encoded. Nothing uses those strings
 * (Configuration's API key has no caller), and they are not decoded here: decode gives no text.
 */
public final class StringDecoder {
    public StringDecoder(String key) {
    }

    /**
     * @return null: nothing is decoded
     */
    public String decode(String encoded) {
        return null;
    }
}
