/*
 * Has no fields or methods; instances differ only by identity.
 */
package com.welriren.myapreg.views.bean.home.deit;

public class DietRefreshBean {
}
