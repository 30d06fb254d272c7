/*
 * Downloads a PDF over HTTP on a background thread, then loads it into the given PDFView on the UI
 * thread. A bad URL, an I/O error or any status other than 200 yields null, and onPostExecute then
 * leaves the view untouched.
 */
package com.sytelio.rephillips.helper;

import android.os.AsyncTask;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class RetrievePDFBytes extends AsyncTask<String,Void,byte[]> {

    PDFView pdfView;

    public RetrievePDFBytes(PDFView mPdfView){
        pdfView = mPdfView;
    }

    @Override
    protected byte[] doInBackground(String... strings) {
        URL url = null;
        HttpURLConnection urlconnection = null;
        BufferedInputStream bufferedinputstream = null;
        try {
            // Only strings[0] is read, so execute() needs at least one argument.
            url = new URL(strings[0]);
            urlconnection = (HttpURLConnection) url.openConnection();
            // Only a 200 response opens the stream. Any other status leaves it null, and the next
            // check handles that case.
            if (urlconnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                bufferedinputstream = new BufferedInputStream(urlconnection.getInputStream());
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            if (urlconnection != null) {
                urlconnection.disconnect();
            }
            return null;
        }
        // Non-OK response: nothing to read
        if (bufferedinputstream == null) {
            urlconnection.disconnect();
            return null;
        }
        try {
            // Reads the whole response body into memory before returning.
            return IOUtils.toByteArray(bufferedinputstream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the return value is computed, so the stream and the connection are
            // released both on success and on a read failure.
            IOUtils.closeQuietly(bufferedinputstream);
            urlconnection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        // fromBytes only configures the view. The PDF renders when load() is called.
        pdfView.fromBytes(bytes).load();
    }
}
