/*
 * Holds the log tag that chat code such as ChatActivity uses.
 */
package com.welriren.myapreg.quote.hx;

public class Constants {

    public static String HXTAG = "HxIM";
}
