// Stand-in for the Play services base library: Play services present but needing repair.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
