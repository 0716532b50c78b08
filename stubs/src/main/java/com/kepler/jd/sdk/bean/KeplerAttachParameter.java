// Stand-in for JD Kepler: extra values attached to a JD page (none set by the code).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
