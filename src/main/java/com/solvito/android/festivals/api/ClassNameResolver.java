package com.solvito.android.festivals.api;

import java.util.HashMap;
import java.util.Map;

public final class ClassNameResolver {

    private String classPrefix;
    private String classSuffix;
    private Map classAliases = new HashMap();

    public ClassNameResolver(final String aClassPrefix, final String aClassSuffix) {
        classPrefix = aClassPrefix;
        classSuffix = aClassSuffix;
    }

    /**
     * Returns the appropriate class for the given aControllerName. It will first look for a class name aliased to the controller name.
     * If none is found, "ViewController" and "ViewerController" in the name are replaced by "Detail" and the result is wrapped
     * in the class prefix and suffix.
     * 
     * @param aControllerName
     *            a controller name naming class to be loaded.
     * @return the loaded class.
     * @throws UnsupportedOperationException
     *             if no class is found.
     */
    
    public final Class resolveClass(final String aControllerName) {

        String className = null;

        try {
            if (classAliases.containsKey(aControllerName)) {
                className = (String) classAliases.get(aControllerName);
            } else {
                // The replacement order does not matter, because "ViewerController" does not
                // contain "ViewController". For example, "EventViewController" with prefix "p."
                // and suffix "Activity" gives "p.EventDetailActivity".
                final String strippedClass = aControllerName.replace("ViewController", "Detail").replace("ViewerController", "Detail");
                className = classPrefix + strippedClass + classSuffix;
            }

            // Class.forName also initialises the loaded class, running its static blocks.
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            // Wrapped in an unchecked exception so callers need not declare
            // ClassNotFoundException; the message names both the input and the attempted class.
            throw new UnsupportedOperationException(aControllerName + " mapped to " + className + ", but this class could not be found", e);
        }
    }

}
