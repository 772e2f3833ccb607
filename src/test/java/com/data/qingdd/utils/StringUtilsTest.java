/*
 * Checks the StringUtils helpers used for prices and discounts: money text with the yuan sign and
 * two decimals, the discount figure as a truncated tenth of the price ratio, whole-number
 * division, and the not-a-number check.
 */
package com.data.qingdd.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The money and discount texts that lists, carts and orders show. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void moneyRoundsToTwoDecimalsBehindTheYuanSign() {
        assertEquals("¥ 12.50", StringUtils.Money(" 12.5").toString());
        // The leading space in " 12.5" is accepted, and 0.005 gives 0.01, so a half rounds up.
        assertEquals("¥ 0.01", StringUtils.Money("0.005").toString());
    }

    @Test
    public void discountIsTheTruncatedTenthOfThePriceRatio() {
        assertEquals("8折", StringUtils.countZe("80", "100"));
        // 79.9 / 100 = 0.799, and times ten that is 7.99, which is cut to 7, not rounded to 8.
        assertEquals("7折", StringUtils.countZe("79.9", "100"));
        assertEquals("0折", StringUtils.countZe("0.00", "100"));
        assertEquals("10折", StringUtils.countZe("100", "100"));
    }

    @Test
    public void aQuotientThatDoesNotEndIsTruncatedAndANumberIsNotANotNumber() {
        // 10 / 3 equals 3.0 exactly, with a delta of 0, so the fraction is dropped.
        assertEquals(3.0, StringUtils.divide(10, 3), 0);
        assertEquals(false, StringUtils.validateNotNumber("12.5"));
        assertEquals(true, StringUtils.validateNotNumber("abc"));
    }
}
