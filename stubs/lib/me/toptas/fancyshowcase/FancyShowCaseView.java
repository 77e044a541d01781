/*
 * Stand-in for FancyShowCaseView (me.toptas.fancyshowcase, not served here), with the builder calls
 * the app makes. show() lays a dimmed layer with the title over the activity, beside the focused
 * view; a tap dismisses it. A guide whose showOnce id was shown before is skipped instead, and
 * either way the listener hears the id.
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.toptas.fancyshowcase.listener.DismissListener;

/**
 * Lays a dimmed layer over the activity with the title just below the focused view, with no
 * highlight cut out around that view as the library draws. A showOnce id stored from an earlier
 * show() makes a later one call onSkipped and show nothing.
 */
public class FancyShowCaseView {
    private final Activity activity;
    private final View focusView;
    private final String title;
    private final String showOnceId;
    private final DismissListener dismissListener;
    private FrameLayout layer;

    private FancyShowCaseView(Builder builder) {
        activity = builder.activity;
        focusView = builder.focusView;
        title = builder.title;
        showOnceId = builder.showOnceId;
        dismissListener = builder.dismissListener;
    }

    private SharedPreferences shown() {
        return activity.getSharedPreferences("FancyShowCaseViewPrefs", Context.MODE_PRIVATE);
    }

    public void show() {
        if (showOnceId != null && shown().getBoolean(showOnceId, false)) {
            if (dismissListener != null) dismissListener.onSkipped(showOnceId);
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        TextView text = new TextView(activity);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setTextSize(20);
        text.setPadding(48, 48, 48, 48);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        int[] at = new int[2];
        focusView.getLocationInWindow(at);
        params.topMargin = at[1] + focusView.getHeight();
        layer.addView(text, params);
        layer.setOnClickListener(v -> hide());
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showOnceId != null) shown().edit().putBoolean(showOnceId, true).apply();
    }

    public void hide() {
        if (layer == null) return;
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (dismissListener != null) dismissListener.onDismiss(showOnceId);
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private String title;
        private String showOnceId;
        private DismissListener dismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder showOnce(String id) {
            showOnceId = id;
            return this;
        }

        /**
         * The stub ignores fitSystemWindows and enableAutoTextPosition and returns the builder
         * unchanged, so the title is always placed under the focused view.
         */
        public Builder fitSystemWindows(boolean fitSystemWindows) {
            return this;
        }

        public Builder enableAutoTextPosition() {
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
