/*
 * A FileProvider subclass that adds nothing; all behaviour comes from FileProvider.
 */
package com.sytelio.rephillips;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider
{
}
