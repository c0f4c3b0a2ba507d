// Stand-in: the access-ordered LinkedHashMap inside libphonenumber's RegexCache.LRUCache (package-private), evicting beyond its owner's maxSize.
package Z3;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruPatternCache extends LinkedHashMap<Object, Object> {

    private static final long serialVersionUID = 1L;

    private final transient A1.LRUCache owner;

    public LruPatternCache(A1.LRUCache owner, int initialCapacity) {
        super(initialCapacity, 0.75f, true);
        this.owner = owner;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > owner.maxSize;
    }
}
