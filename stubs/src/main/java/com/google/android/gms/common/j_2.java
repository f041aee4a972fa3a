// Stand-in for the Play services base library: "Play services not available" (scrambled name).
package com.google.android.gms.common;

public class j_2 extends Exception {
}
