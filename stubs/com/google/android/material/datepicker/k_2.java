// Bridge: com.google.android.material.datepicker.MaterialCalendar (final, so wrapped) under its obfuscated name (L() = toggleVisibleSelector()).
package com.google.android.material.datepicker;

public class k_2 {

    public final MaterialCalendar<?> calendar;

    public k_2(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
    }

    /** toggleVisibleSelector(): switches between the day grid and the year list. */
    public void L() {
        calendar.toggleVisibleSelector();
    }
}
