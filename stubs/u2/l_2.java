// Bridge: com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy under its obfuscated name (c(tab, position) = onConfigureTab).
package u2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public interface l_2 extends TabLayoutMediator.TabConfigurationStrategy {

    void c(g tab, int position);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        c(new g(tab), position);
    }
}
