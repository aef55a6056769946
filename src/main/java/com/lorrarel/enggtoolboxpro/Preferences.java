/*
 * Declares an empty class with no fields or methods.
 */
package com.lorrarel.enggtoolboxpro;

public class Preferences {

}
