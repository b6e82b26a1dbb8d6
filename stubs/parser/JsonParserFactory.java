// Stands in for a parser factory of Fast Android Networking (com.amitshekhar.android, not served here), under the
// name MyApplication imports it by.
package parser;

import com.androidnetworking.interfaces.Parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/** The parser factory for org.json: answers read as JSONObject, JSONArray or text; objects are written as their JSON text. */
public final class JsonParserFactory extends Parser.Factory {

    @Override
    public Object getObject(String string, Type type) {
        try {
            return type == JSONObject.class ? new JSONObject(string) : type == JSONArray.class ? new JSONArray(string) : string;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String getString(Object object) {
        return String.valueOf(object);
    }
}
