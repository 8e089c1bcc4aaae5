/*
 * Plain stand-in for the Android PdfViewer library (a renderer not available here): called
 * once a document has been opened, with its page count and the first page's size in points.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
