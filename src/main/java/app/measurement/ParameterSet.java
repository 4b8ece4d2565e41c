/*
 * Holds a name and a string-to-string map of values; the one-argument constructor leaves the map
 * null until it is assigned.
 */
package app.measurement;

import java.util.HashMap;
import java.util.Map;

public final class ParameterSet {
    public Map<String, String> values;
    public final String name;

    public ParameterSet(String name) {
        this.name = name;
    }

    public ParameterSet(String name, HashMap hashMap) {
        this.name = name;
        this.values = hashMap;
    }
}
