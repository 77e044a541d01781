/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc, not served here; a PDF renderer).
 * It opens the asset and counts its pages, keeps the current page in range, tells the listener
 * (page, pageCount) on load and on each jump, and draws a plain placeholder of the current page.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the library's PDF view: it counts pages by matching page objects in the asset's
 * raw bytes and draws a grey placeholder showing "page / count", where the library parses the PDF
 * and renders its real pages. Loading runs at once on the calling thread.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;
    private OnPageChangeListener listener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void jumpTo(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (listener != null) listener.onPageChanged(currentPage, pageCount);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.LTGRAY);
        paint.setColor(Color.WHITE);
        canvas.drawRect(getWidth() * 0.1f, getHeight() * 0.05f, getWidth() * 0.9f, getHeight() * 0.95f, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(getHeight() / 12f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /**
         * The stub ignores spacing, enableSwipe, swipeHorizontal and enableAntialiasing and
         * returns the configurator unchanged; in the library these set page gaps, gestures and
         * rendering.
         */
        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enableAntialiasing) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                Matcher pages = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
                pageCount = 0;
                while (pages.find()) pageCount++;
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open " + assetName, e);
            }
            listener = onPageChangeListener;
            jumpTo(defaultPage);
        }
    }
}
