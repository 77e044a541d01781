/*
 * Stand-in for FancyShowCaseView's dismiss listener (me.toptas.fancyshowcase, not served here).
 */
package me.toptas.fancyshowcase.listener;

public interface DismissListener {
    void onDismiss(String id);

    void onSkipped(String id);
}
