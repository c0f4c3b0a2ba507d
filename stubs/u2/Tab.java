// Bridge: com.google.android.material.tabs.TabLayout.Tab, under the name the code uses (wraps the real tab; customView and view fields; view.update() hands customView to the real tab).
package u2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class Tab {

    /** The real tab. */
    public final TabLayout.Tab tab;

    /** customView: handed to the real tab by view.update(). */
    public View customView;

    /** view (the tab's TabView); null when the real tab has no view. */
    public TabView view;

    public Tab(TabLayout.Tab tab) {
        this.tab = tab;
        // Copied once, so later changes on the real tab are not seen here.
        this.customView = tab.getCustomView();
        this.view = tab.view != null ? new TabView(this) : null;
    }

    /** Wraps tabLayout.getTabAt(i); null stays null. */
    public static Tab of(TabLayout.Tab tab) {
        return tab == null ? null : new Tab(tab);
    }
}
