// Stand-in for the Play services base library: the freezable-data marker interface (scrambled name).
package com.google.android.gms.common.data;

public interface j_2<T> {
}
