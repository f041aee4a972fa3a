// Stand-in for the Play services base library: "Play services needs repair" (scrambled name).
package com.google.android.gms.common;

public class k_2 extends Exception {
}
