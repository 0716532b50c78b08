// Stand-in for the Polyv live SDK: whether the channel is a "V class" (it is not here).
package com.easefun.polyv.cloudclass.config;

public class PolyvVClassGlobalConfig {
    public static boolean IS_VCLASS = false;
}
