package com.qualedor.kjdr;

/**
 * Ids of the data-binding variables: 0 stands for every property, 1 for the fragment variable.
 */
public class BR {
    public static final int _all = 0;

    public static final int fragment = 1;
}
