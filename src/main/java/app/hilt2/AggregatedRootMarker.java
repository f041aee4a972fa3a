/*
 * Carries Hilt's AggregatedRoot metadata, which names one application class as both root and
 * originating root, with HiltAndroidApp as the root annotation. The class has no members.
 */
package app.hilt2;

import dagger.hilt.android.HiltAndroidApp;

@dagger.hilt.internal.aggregatedroot.AggregatedRoot(
        rootPackage = "com.module.common",
        rootSimpleNames = {"ComicsApplication"},
        originatingRootSimpleNames = {"ComicsApplication"},
        originatingRootPackage = "com.module.common",
        originatingRoot = "com.module.common.ComicsApplication",
        root = "com.module.common.ComicsApplication",
        rootAnnotation = HiltAndroidApp.class
)
public class AggregatedRootMarker { }
