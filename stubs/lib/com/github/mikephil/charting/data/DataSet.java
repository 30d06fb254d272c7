// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.data.DataSet): entries, label, colours and value text style.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    private final List<T> entries;
    private final List<Integer> colors = new ArrayList<>();
    private int valueTextColor;
    private float valueTextSize;

    /**
     * The label is ignored in this stub, while the library's data set keeps it and shows it in the
     * legend.
     */
    public DataSet(List<T> entries, String label) {
        this.entries = entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void setColor(int color) {
        setColors(color);
    }

    /** Colours repeat when there are more entries than colours. */
    public int getColor(int index) {
        return colors.isEmpty() ? 0xFF8CEAFF : colors.get(index % colors.size());
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}
