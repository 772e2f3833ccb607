/*
 * Declares an empty utility class with no fields or methods.
 */
package com.data.qingdd.utils;

public class ZXingUtils {
}
