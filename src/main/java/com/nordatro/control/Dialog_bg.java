/*
 * Declares an empty class with no fields or methods.
 */
package com.nordatro.control;

public class Dialog_bg {
}
