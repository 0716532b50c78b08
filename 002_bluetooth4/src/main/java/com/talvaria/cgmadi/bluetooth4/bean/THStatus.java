/*
 * Stores eight Boolean flags in the order given and prints them as THStatus followed by the array,
 * so a byte 0x05 read lowest bit first prints true, false, true, then five false.
 */
package com.talvaria.cgmadi.bluetooth4.bean;

import java.util.Arrays;

/**
 * The eight status flags of one status byte, lowest bit first.
 */
public class THStatus {

    private final Boolean[] flags;

    public THStatus(Boolean b0, Boolean b1, Boolean b2, Boolean b3,
                    Boolean b4, Boolean b5, Boolean b6, Boolean b7) {
        flags = new Boolean[]{b0, b1, b2, b3, b4, b5, b6, b7};
    }

    @Override
    public String toString() {
        return "THStatus" + Arrays.toString(flags);
    }
}
