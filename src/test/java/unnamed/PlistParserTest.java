/*
 * Feeds plist documents to the plist parser and checks how it turns each value element into a Java
 * value, and which documents it refuses with an IOException. load wraps a body in the XML
 * declaration, the DOCTYPE and the plist element, and passes the UTF-8 bytes to the parser.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlistParserTest {

    private static PlistParser load(String body) throws IOException {
        String plist = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">\n"
                + "<plist version=\"1.0\">" + body + "</plist>";
        PlistParser parser = new PlistParser();
        parser.load(new ByteArrayInputStream(plist.getBytes(StandardCharsets.UTF_8)));
        return parser;
    }

    @Test
    public void readsNestedValuesOfEveryKind() throws IOException {
        PlistParser parser = load("<dict>"
                + "<key>Titles</key><dict><key>0</key><string>A &amp; B</string><key>1</key><string/></dict>"
                + "<key>Values</key><dict><key>n</key><integer>42</integer><key>r</key><real>1.5</real>"
                + "<key>yes</key><true/><key>no</key><false/><key>list</key><array><string>x</string><integer>7</integer></array>"
                + "<key>bytes</key><data>AQID</data></dict>"
                + "<key>plain</key><string>not a dict</string>"
                + "</dict>");
        Map<String, Object> titles = parser.getDictionary("Titles");
        // The &amp; entity is decoded, and an empty string element reads as an empty string, not
        // null.
        assertEquals("A & B", titles.get("0"));
        assertEquals("", titles.get("1"));
        Map<String, Object> values = parser.getDictionary("Values");
        // Integers come back as Long and reals as Double, so the expected values are 42L and 1.5.
        assertEquals(42L, values.get("n"));
        assertEquals(1.5, values.get("r"));
        assertEquals(Boolean.TRUE, values.get("yes"));
        assertEquals(Boolean.FALSE, values.get("no"));
        // Arrays become lists that hold the same mixed element types.
        assertEquals(Arrays.asList("x", 7L), values.get("list"));
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) values.get("bytes"));
        // getDictionary gives null both for a key whose value is not a dict and for a key that is
        // absent.
        assertNull(parser.getDictionary("plain"));
        assertNull(parser.getDictionary("missing"));
    }

    @Test
    public void rejectsMalformedPlists() {
        // Refused: a string left unclosed, an array as the only top-level value, and an unknown
        // element type.
        for (String body : new String[] {"<dict><key>a</key><string>open</dict>", "<array/>", "<dict><key>a</key><colour>red</colour></dict>"}) {
            try {
                load(body);
                fail("accepted " + body);
            } catch (IOException expected) {
            }
        }
    }
}
