package com.dalnora.pack.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Amounts show with two decimals, cut rather than rounded up, with the unit when asked. */
public class MoneyFormatterTest {

    @Test
    public void formatsTwoDecimalsCutWithOrWithoutTheUnit() {
        assertEquals("1.23", MoneyFormatter.format(1.239, false));
        assertEquals("0.29元", MoneyFormatter.format(0.29, true));
        assertEquals("3.00", MoneyFormatter.format(3, false));
        assertEquals("0.00", MoneyFormatter.format(0.0, false));
    }
}
