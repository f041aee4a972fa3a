package app.hilt;

import app.deps.AggregatedDeps;

/**
 * The only entry here targeting FragmentComponent; its entry point is nested in
 * ViewComponentManager.
 */
@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint")
public class ViewWithFragmentComponentEntry {
}
