// Bridge: androidx.collection.ArrayMap, under the name the code uses (the same map as p.b_2).
package maps;

public class IndexedMap<K, V> extends p.b_2<K, V> {

    public IndexedMap() {
        super();
    }

    public IndexedMap(int capacity) {
        super(capacity);
    }
}
