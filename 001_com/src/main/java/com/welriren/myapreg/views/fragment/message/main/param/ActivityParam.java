/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.welriren.myapreg.views.fragment.message.main.param;

public class ActivityParam {
}
