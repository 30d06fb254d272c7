/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package com.sytelio.rephillips;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.sytelio.rephillips.permission.C2D_MESSAGE";
    }
}
