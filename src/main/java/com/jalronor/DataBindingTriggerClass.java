/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.jalronor;

public class DataBindingTriggerClass {
}
