/*
 * Returns increasing ids from an atomic counter seeded with the clock at class load, so no two
 * calls in one process get the same value.
 */
package com.renteto.parents.jerryschool.utils;

import java.util.concurrent.atomic.AtomicLong;

public class IdGenerator {
    private static AtomicLong sequence = new AtomicLong(System.currentTimeMillis());
    public static long nextId() {
        return sequence.incrementAndGet();
    }
}
