package com.syrefen.aikeyboard;

/**
 * This empty class is a trigger for Data Binding.
 * Android Studio creates BR class only when it finds
 * a reference to the BR class in the code(usually through
 * DataBindingUtil classes).
 * This class solves the problem by creating a reference
 * to BR class.
 *
 * This class instance is never created.
 */
public class DataBindingTriggerClass {
}
