/*
 * Declares an empty type with no fields, so instances carry only their class.
 */
package com.data.qingdd.Model;

public class OrderBus {
}
