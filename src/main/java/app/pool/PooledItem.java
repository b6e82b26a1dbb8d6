/*
 * Mutable holder of an int type, a String key and an Object value, reused through ItemPool. type
 * starts at 0, and key and value start as null.
 */
package app.pool;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class PooledItem {
    private int type = 0;
    public int getType() {
        return type;
    }
    public String getKey() {
        return key;
    }
    public Object getValue() {
        return value;
    }
    public void setType(int type){
        this.type = type;
    }
    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    private String key;
    private Object value;
}
