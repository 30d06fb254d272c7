// Stand-in for AndroidPdfViewer's com.github.barteksc.pdfviewer.PDFView (its renderer is native
// pdfium, which has no JVM build): a plain view that keeps the document it is given to load.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    private byte[] bytes;
    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes, null);
    }

    public Configurator fromFile(File file) {
        return new Configurator(null, file);
    }

    /** Stand-in only: the bytes last loaded (null when a file was loaded). */
    public byte[] getLoadedBytes() {
        return bytes;
    }

    /** Stand-in only: the file last loaded (null when bytes were loaded). */
    public File getLoadedFile() {
        return file;
    }

    public class Configurator {

        private final byte[] bytes;
        private final File file;

        private Configurator(byte[] bytes, File file) {
            this.bytes = bytes;
            this.file = file;
        }

        public void load() {
            PDFView.this.bytes = bytes;
            PDFView.this.file = file;
            invalidate();
        }
    }
}
