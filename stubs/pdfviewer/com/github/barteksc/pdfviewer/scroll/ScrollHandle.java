/*
 * Plain stand-in for the Android PdfViewer library (a renderer not available here): the type of
 * the scroll handle a configurator may be given; nothing is drawn, so it has no members.
 */
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
