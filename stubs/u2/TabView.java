// Bridge: com.google.android.material.tabs.TabLayout.TabView, under the name the code uses (update() redraws the tab with the custom view written to the Tab).
package u2;

public class TabView {

    public final Tab item;

    public TabView(Tab item) {
        this.item = item;
    }

    /** TabView.update(): the new custom view replaces the old one, which the real tab view leaves in place. */
    public void update() {
        android.view.View old = item.tab.getCustomView();
        if (old != null && old != item.customView && old.getParent() != null) {
            ((android.view.ViewGroup) old.getParent()).removeView(old);
        }
        item.tab.setCustomView(item.customView);
    }
}
