// Stand-in: libphonenumber's RegexCache.LRUCache (package-private in io.michaelrocks libphonenumber-android), only the members the code uses.
package A1;

public class LRUCache {

    /** The most patterns kept; the least recently used one goes beyond that. */
    public int maxSize;

    /** The access-ordered map of regex to compiled Pattern (a Z3.LruPatternCache). */
    public Z3.LruPatternCache cache;

    public LRUCache() {
    }
}
