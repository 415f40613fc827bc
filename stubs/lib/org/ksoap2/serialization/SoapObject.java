// Stand-in for ksoap2's SoapObject (ksoap2 is not served here): a named SOAP element holding named
// properties in order, with the members the box office requests and the app's own
// unnamed.RequestSender use.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<String> names = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /** Adds a property; a name may be added more than once. */
    public void addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
    }

    /** The first property of that name, as text. */
    public String getPropertyAsString(String name) {
        return String.valueOf(getProperty(name));
    }

    /** The first property of that name; throws when there is none. */
    public Object getProperty(String name) {
        int index = names.indexOf(name);
        if (index < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return values.get(index);
    }

    public boolean hasProperty(String name) {
        return names.contains(name);
    }

    /** The first property of that name, or null when there is none. */
    public Object getPropertySafely(String name) {
        int index = names.indexOf(name);
        return index < 0 ? null : values.get(index);
    }

    public int getPropertyCount() {
        return names.size();
    }

    public String getPropertyName(int index) {
        return names.get(index);
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (int i = 0; i < names.size(); i++) {
            text.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return text.append('}').toString();
    }
}
