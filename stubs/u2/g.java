// Bridge: com.google.android.material.tabs.TabLayout.Tab under its obfuscated name (wraps the real tab; a(text) = setText).
package u2;

import com.google.android.material.tabs.TabLayout;

public class g {

    public final TabLayout.Tab tab;

    public g(TabLayout.Tab tab) {
        this.tab = tab;
    }

    /** setText(text) */
    public g a(CharSequence text) {
        tab.setText(text);
        return this;
    }
}
