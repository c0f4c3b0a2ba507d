// Bridge: com.google.android.material.tabs.TabLayout.TabView, under the name the code uses (update() redraws the tab with the custom view written to the TabItem).
package u2;

public class ProgressUpdater {

    public final TabItem item;

    public ProgressUpdater(TabItem item) {
        this.item = item;
    }

    /** TabView.update(): setCustomView makes the real tab view rebuild itself. */
    public void update() {
        item.tab.setCustomView(item.customView);
    }
}
