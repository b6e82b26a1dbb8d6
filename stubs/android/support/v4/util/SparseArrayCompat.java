// Stands in for the Android support library's SparseArrayCompat (support-v4:25.1.1, not served here): the platform's SparseArray.
package android.support.v4.util;

import android.util.SparseArray;

public class SparseArrayCompat<E> extends SparseArray<E> {
}
