/*
 * Stand-in for AndroidPdfViewer's page listener (com.github.barteksc, not served here).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
