// Bridge: androidx.collection.ArrayMap, under the name the code uses.
package p;

import androidx.collection.ArrayMap;

public class b_2<K, V> extends ArrayMap<K, V> {

    public b_2() {
        super();
    }

    public b_2(int capacity) {
        super(capacity);
    }
}
