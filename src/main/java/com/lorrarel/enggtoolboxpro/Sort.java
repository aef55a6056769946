/*
 * Sorts the given array in place, ignoring letter case, and returns that same array object.
 */
package com.lorrarel.enggtoolboxpro;

import java.util.Arrays;

/**
 * Puts spinner entries in alphabetical order.
 */
public class Sort {

	public static String[] sort(String[] items) {
		Arrays.sort(items, String.CASE_INSENSITIVE_ORDER);
		return items;
	}
}
