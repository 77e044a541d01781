/*
 * Stand-in for WaveLoadingView (me.itangqi.waveloadingview, not served here): the members the app
 * sets, drawn as the level filled in waveColor with the centre title over it.
 */
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps the progress value, centre title and wave colour, and draws a still bar filled to
 * progressValue percent; the library animates a wave instead.
 */
public class WaveLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressValue;
    private String centerTitle = "";
    private int waveColor = Color.GRAY;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public void setCenterTitle(String centerTitle) {
        this.centerTitle = centerTitle;
        invalidate();
    }

    public int getWaveColor() {
        return waveColor;
    }

    public void setWaveColor(int waveColor) {
        this.waveColor = waveColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(waveColor);
        canvas.drawRect(0, getHeight() * (100 - progressValue) / 100f, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerTitle, getWidth() / 2f, getHeight() / 2f, paint);
    }
}
