// Stand-in: ChipNavigationBar (com.ismaeldivita.chipnavigation, not served), only the member the code uses.
package com.ismaeldivita.chipnavigation;

public class ChipNavigationBar {

    /** The static field the code reads before calling a ChipNavigationBar click callback. */
    public static int D;
}
