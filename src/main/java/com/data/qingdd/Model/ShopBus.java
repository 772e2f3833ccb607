/*
 * Declares an empty type with no state; instances differ only by their class.
 */
package com.data.qingdd.Model;

public class ShopBus {
}
