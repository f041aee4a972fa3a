/*
 * Merges a result into an input; the returned input may be null.
 */
package app.function;

import androidx.annotation.Nullable;

public interface Combiner<TInput, TResult>
{
    @Nullable
    TInput combine(TInput input, TResult result);
}
