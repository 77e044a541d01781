/*
 * Numeric binding ids, from 0 to 8, one per bindable name; the binder mapper's name table uses the
 * same numbers.
 */
package com.gartelor.anti;

public class BR {
    public static final int _all = 0;
    public static final int cell = 1;
    public static final int detail = 2;
    public static final int device = 3;
    public static final int mainViewModel = 4;
    public static final int page = 5;
    public static final int record = 6;
    public static final int time = 7;
    public static final int viewModel = 8;
}
