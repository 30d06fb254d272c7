/*
 * Builds sample chart data for subclasses to hand to MPAndroidChart charts: bar, scatter, pie and
 * line data, each styled and given a shared typeface. onCreateView must run before any generate
 * method, because it loads the typeface that every generate method applies to its values. The
 * scatter builder takes series labels from a fixed label array, and the pie colors come from
 * MATERIAL_COLORS, which rgb converts from hex strings. The line builders read their entries from
 * text files in the activity's assets, so they need the fragment to be attached to an activity.
 */
package com.sytelio.rephillips.view.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.FileUtils;

import java.util.ArrayList;

public abstract class SimpleFragment extends Fragment {

    /**
     * Set in onCreateView; until then the generate methods pass a null typeface to the chart data.
     */
    private Typeface tf;
    /**
     * Two colors, one for each of the two pie slices built by generatePieData, in slice order.
     */
    public static final  int[]MATERIAL_COLORS = {
            rgb("#FF12E61C"), rgb("#ff0000")
    };

    /**
     * Six labels, so generateScatterData can name at most six data sets.
     */
    private String[] mLabels = new String[] { "Company A", "Company B", "Company C", "Company D", "Company E", "Company F" };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the font from the activity's assets, so the fragment must be attached when this
        // runs.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Always returns one set holding the two fixed entries below; the bars cycle through
     * ColorTemplate.COLORFUL_COLORS.
     */
    protected BarData generateBarData(float yMax, int count) {


        ArrayList<IBarDataSet> sets = new ArrayList<IBarDataSet>();

        ArrayList<BarEntry> entries1 = new ArrayList<BarEntry>();

        // Bars sit at x = 1 and x = 2 with their values fixed here.
        entries1.add(new BarEntry(1f, 87308750));
        entries1.add(new BarEntry(2f, 36554756));

        BarDataSet ds1 = new BarDataSet(entries1, "Data Set");
        ds1.setColors(ColorTemplate.COLORFUL_COLORS);
        ds1.setBarBorderWidth(0.5f);
        ds1.setValueTextColor(Color.BLACK);
        ds1.setValueTextSize(12f);
        sets.add(ds1);


        BarData d = new BarData(sets);
        // With bars one x unit apart, a width of 0.8 leaves a 0.2 gap between neighbours.
        d.setBarWidth(0.8f);
        d.setValueTypeface(tf);
        return d;
    }

    /**
     * generates a random ScatterData object with a certain number of random values
     *
     * @param dataSets number of data sets to generate
     * @param range range of the random values
     * @param count number of entries per data set
     * @return the generated scatter data
     */
    protected ScatterData generateScatterData(int dataSets, float range, int count) {

        ArrayList<IScatterDataSet> sets = new ArrayList<IScatterDataSet>();

        // Shapes are reused in turn through the modulo below, so any number of sets gets a shape.
        ScatterChart.ScatterShape[] shapes = ScatterChart.ScatterShape.getAllDefaultShapes();

        for(int i = 0; i < dataSets; i++) {

            ArrayList<Entry> entries = new ArrayList<Entry>();

            for(int j = 0; j < count; j++) {
                // Each y lies in [range/4, range + range/4); for range = 100 the points fall
                // between 25 and 125.
                entries.add(new Entry(j, (float) (Math.random() * range) + range / 4));
            }

            // getLabel indexes mLabels directly, so dataSets must not exceed six.
            ScatterDataSet ds = new ScatterDataSet(entries, getLabel(i));
            ds.setScatterShapeSize(12f);
            ds.setScatterShape(shapes[i % shapes.length]);
            ds.setColors(ColorTemplate.COLORFUL_COLORS);
            // This later call replaces the 12f set above, so shapes draw at size 9.
            ds.setScatterShapeSize(9f);
            sets.add(ds);

        }

        ScatterData d = new ScatterData(sets);
        d.setValueTypeface(tf);
        return d;
    }

    /**
     * The pie sizes each slice by its share of jumlah + total, so the second argument must already
     * be the gap and not the overall total; for example, 60 and 40 give 60% and 40%.
     */
    protected PieData generatePieData(float jumlah, float total) {

        ArrayList<PieEntry> entries1 = new ArrayList<PieEntry>();


        entries1.add(new PieEntry(jumlah, "(%)Actual"));
        entries1.add(new PieEntry(total, "(%)GAP"));

        PieDataSet ds1 = new PieDataSet(entries1, "");
        ds1.setColors(MATERIAL_COLORS);
        ds1.setSliceSpace(4f);
        ds1.setValueTextColor(Color.BLACK);
        ds1.setValueTextSize(12f);

        PieData d = new PieData(ds1);
        d.setValueTypeface(tf);

        return d;
    }



    /**
     * Turns "#RRGGBB" or "#AARRGGBB" into an opaque Android color: "#ff0000" becomes r = 255, g =
     * 0, b = 0.
     */
    public static  int rgb(String hex) {
        // Long.parseLong is needed because an eight-digit value with a high leading byte does not
        // fit a signed int; the cast then keeps the low 32 bits.
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        // Only the low three bytes are read, so any alpha byte in the string is dropped.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }



    /**
     * Loads two curves from asset files and gives them the first two VORDIPLOM colors; the circles
     * are turned off so only the lines are drawn.
     */
    protected LineData generateLineData() {

        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();

        LineDataSet d1 = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "sine.txt"), "Sine function");
        LineDataSet d2 = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "cosine.txt"), "Cosine function");

        d1.setLineWidth(2.0f);
        d2.setLineWidth(2.0f);

        d1.setDrawCircles(false);
        d2.setDrawCircles(false);

        d1.setColor(ColorTemplate.VORDIPLOM_COLORS[0]);
        d2.setColor(ColorTemplate.VORDIPLOM_COLORS[1]);


        sets.add(d1);
        sets.add(d2);

        LineData cd = new LineData(sets);
        cd.setValueTypeface(tf);
        return cd;
    }

    /**
     * builds line data for the O(n) and O(nlogn) curves loaded from the assets.
     *
     * @return the generated line data
     */

    protected LineData getComplexity() {

        // Unlike generateLineData, this keeps the point circles, with a radius of 3, and gives the
        // O(n) line a red stroke whose circles use a different color.
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();

        LineDataSet d1 = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "n.txt"), "O(n)");
        LineDataSet d2 = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "nlogn.txt"), "O(nlogn)");


        d1.setColor(Color.parseColor("#EF5350"));
        d2.setColor(ColorTemplate.VORDIPLOM_COLORS[1]);


        d1.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[0]);
        d2.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[1]);

        d1.setLineWidth(2.5f);
        d1.setCircleRadius(3f);


        d2.setLineWidth(2.5f);
        d2.setCircleRadius(3f);


        sets.add(d1);
        sets.add(d2);

        LineData cd = new LineData(sets);
        cd.setValueTypeface(tf);
        return cd;
    }

    /**
     * Throws for any i outside 0 to 5.
     */
    private String getLabel(int i) {
        return mLabels[i];
    }

}
