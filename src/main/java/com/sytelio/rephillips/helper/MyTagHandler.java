package com.sytelio.rephillips.helper;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml hands it the list tags: each li starts a new line with a bullet, or with its
 * number inside an ol.
 */
public class MyTagHandler implements Html.TagHandler {
    /**
     * Number of the next item of the open ol, 0 outside an ol.
     */
    private int number = 0;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ol")) {
            number = opening ? 1 : 0;
        } else if (tag.equalsIgnoreCase("li") && opening) {
            output.append("\n").append(number > 0 ? (number++) + ". " : "\u2022 ");
        }
    }
}
