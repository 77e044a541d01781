package com.gartelor.anti;

/**
 * Used only for DataBinding triggering purposes
 */
public class DataBindingTriggerClass {
}
