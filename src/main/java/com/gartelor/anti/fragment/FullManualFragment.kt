/*
 * Shows the bundled battery manual PDF from assets in a horizontally swiping viewer, starting on
 * the page passed in the navigation arguments. A page-change listener keeps a "current/total"
 * label in step with the viewer. The next and previous buttons move one page from the viewer's
 * current page.
 */
package com.gartelor.anti.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener

class FullManualFragment: BaseFragment() {
    override fun initialView() {
        // Without arguments the viewer opens on page 0, the first page.
        val page = if (arguments != null) FullManualFragmentArgs.fromBundle(arguments!!).page else 0
        requireView().findViewById<PDFView>(R.id.pdfView).run {
            fromAsset("battery_manual.pdf")
                .defaultPage(page).spacing(0)
                .enableSwipe(true).swipeHorizontal(true)
                .enableAntialiasing(true)
                .onPageChange(object : OnPageChangeListener{
                    override fun onPageChanged(page: Int, pageCount: Int) {
                        // The reported page is zero-based, so index 2 of 12 pages is shown as
                        // "3/12".
                        requireView().findViewById<TextView>(R.id.pageTv).text = "${page+1}/$pageCount"
                    }
                })
                .load()
        }
        requireView().findViewById<Button>(R.id.nextBtn).setOnClickListener {
            requireView().findViewById<PDFView>(R.id.pdfView).jumpTo(
                requireView().findViewById<PDFView>(R.id.pdfView).currentPage + 1)
        }
        requireView().findViewById<Button>(R.id.prevBtn).setOnClickListener {
            requireView().findViewById<PDFView>(R.id.pdfView).jumpTo(
                requireView().findViewById<PDFView>(R.id.pdfView).currentPage - 1)
        }

    }

    override fun getLayoutId() = R.layout.fragment_full_manual
}
