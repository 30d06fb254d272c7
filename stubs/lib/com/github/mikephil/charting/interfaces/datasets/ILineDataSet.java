// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.interfaces.datasets.ILineDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
