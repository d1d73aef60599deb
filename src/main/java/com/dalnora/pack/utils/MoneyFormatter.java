package com.dalnora.pack.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats a cash amount in yuan for display: two decimals, cut (never rounded up), so a balance
 * never shows more than is held.
 */
public class MoneyFormatter {

    /** 1.239 gives "1.23", or "1.23元" with the unit. */
    public static String format(double amount, boolean withUnit) {
        String text = BigDecimal.valueOf(amount).setScale(2, RoundingMode.DOWN).toPlainString();
        return withUnit ? text + "元" : text;
    }
}
