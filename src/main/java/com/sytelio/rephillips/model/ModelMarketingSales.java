/*
 * Holds a single url string, read through getUrl only.
 */
package com.sytelio.rephillips.model;

public class ModelMarketingSales {
    String url;

    public String getUrl() {
        return url;
    }
}
