/*
 * Shared constants: two result codes, 0 for success and 1 for failure, and three intent or bundle
 * keys built on one fixed package prefix.
 */
package com.sytelio.rephillips;

public class Constans
{
    public static final int SUCCESS_RESULT = 0;

    public static final int FAILURE_RESULT = 1;

    private static final String PACKAGE_NAME = "com.example.sadapc.phillips";

    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";

    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";

    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
}
