/*
 * Declares an empty class with no fields or methods.
 */
package com.briretra;

public class DataBindingInfo {

}
