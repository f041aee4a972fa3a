package app.hilt2;

import dagger.hilt.android.HiltAndroidApp;

/**
 * Root and originatingRoot both name the same application class, annotated with HiltAndroidApp.
 */
@u4.a_2(
        rootPackage = "com.module.common",
        rootSimpleNames = {"ComicsApplication"},
        originatingRootSimpleNames = {"ComicsApplication"},
        originatingRootPackage = "com.module.common",
        originatingRoot = "com.module.common.ComicsApplication",
        root = "com.module.common.ComicsApplication",
        rootAnnotation = HiltAndroidApp.class
)
public class AggregatedRootMarker { }
