// Stand-in for the Play services base library: the freezable-data marker interface.
package com.google.android.gms.common.data;

public interface Freezable<T> {
}
