package api;

import java.util.HashMap;

/**
 * Implementation of a HashMap that does not care about the case of its keys
 * when looking stuff up
 */

public class CaseInsensitiveMap extends HashMap<String, String[]> {
    @Override
    public String[] put(String param1, String[] param2) {
        // Keys are stored lower-cased, and a null key throws.
        return super.put(param1.toLowerCase(), param2);
    }

    /**
     * Use this rather than get, because the inherited get does not lower-case its argument.
     */
    public String[] getCaseInsensitive(String param) {
        return super.get(param.toLowerCase());
    }
}
