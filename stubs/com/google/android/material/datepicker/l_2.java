// Stands in for material's MaterialCalendar (its selector toggle is package-private there).
package com.google.android.material.datepicker;

public class l_2<S> {
    // 0 shows the days, 1 the years.
    public int selector;

    public void g() {
        selector = selector == 0 ? 1 : 0;
    }
}
