/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package com.wm.mxm;

public class DataBindingTriggerClass {
}
