// Stand-in for the Play services base library: a marker annotation (scrambled name).
package com.google.android.gms.common.util;

public @interface d0_2 {
}
