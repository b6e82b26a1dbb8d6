/*
 * Thread-safe pool of PooledItem objects. acquire takes the oldest stored item, or returns null
 * when the pool is empty, and release appends an item, dropping the ten oldest once more than 50
 * are held. The lock is static, so every ItemPool instance synchronizes on the same monitor.
 */
package app.pool;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ItemPool {
    private static final Object lock = new Object();
    private ArrayList<PooledItem> items = new ArrayList<>();
    public ItemPool() {
    }
    public PooledItem acquire() {
        PooledItem item = null;
        synchronized (lock){
            try{
                if(!items.isEmpty())
                    item = items.remove(0);
            }catch (Exception e){

            }
        }
        return item;
    }
    public void release(PooledItem item) {
        synchronized (lock) {
            try {
                int n = items.size();
                // Once the pool grows past 50 entries, the oldest ten are dropped.
                if (n > 50) {
                    ArrayList<PooledItem> newItems = new ArrayList<>();
                    // With n of 51, entries 10 to 50 are kept, 41 in all, and the released item
                    // brings the pool to 42.
                    for (int i = 10; i < n; i++) {
                        newItems.add(items.get(i));
                    }
                    newItems.add(item);
                    items = newItems;
                } else {
                    items.add(item);
                }
            }catch (Exception e){

            }
        }
    }
}
