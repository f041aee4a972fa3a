/*
 * Registers Hilt's fragment component builder entry point on ActivityComponent, letting the
 * activity component supply builders for fragment components; the body is empty.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint")
public class FragmentComponentEntry {
}
