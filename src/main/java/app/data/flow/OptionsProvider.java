/*
 * Returns a fixed list of eleven items without suspending: three Header rows, followed in turn by
 * two, four and two Data2 entries.
 */
package app.data.flow;

import app.search.model.Data2;
import app.search.model.Header;
import app.search.model.ListItem;
import app.usecase.NoParams;
import app.usecase.UseCase;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class OptionsProvider extends UseCase<Object, List<ListItem>> {

    @Override
    protected final Object execute(Object obj, Continuation<? super List<ListItem>> continuation) {
        // The cast throws ClassCastException unless obj is NoParams. args is not read afterwards.
        NoParams args = (NoParams) obj;
        // Each item takes a string from the same helper call plus int resource ids, one for a
        // Header and two for a Data2. The Data2 ids rise by one per entry across all groups, so
        // the n-th Data2 (from 0) holds 2132017725 + n and 2132017712 + n; for n = 3 that is
        // 2132017728 and 2132017715. The list is returned directly, so the caller gets it on the
        // first call.
        return CollectionsKt.listOf(
                new ListItem[]{
                        new Header(androidx.fragment.app.j_2.i("toString(...)"), 2132017724),
                        new Data2(androidx.fragment.app.j_2.i("toString(...)"), 2132017725, 2132017712),
                        new Data2(androidx.fragment.app.j_2.i("toString(...)"), 2132017726, 2132017713),
                        new Header(androidx.fragment.app.j_2.i("toString(...)"), 2132017720),
                        new Data2(androidx.fragment.app.j_2.i("toString(...)"), 2132017727, 2132017714),
                        new Data2(androidx.fragment.app.j_2.i("toString(...)"), 2132017728, 2132017715),
                        new Data2(androidx.fragment.app.j_2.i("toString(...)"), 2132017729, 2132017716),
                        new Data2(androidx.fragment.app.j_2.i("toString(...)"), 2132017730, 2132017717),
                        new Header(androidx.fragment.app.j_2.i("toString(...)"), 2132017723),
                        new Data2(androidx.fragment.app.j_2.i("toString(...)"), 2132017731, 2132017718),
                        new Data2(androidx.fragment.app.j_2.i("toString(...)"), 2132017732, 2132017719)
                }
        );
    }

    /**
     * arity is passed unchanged to UseCase.
     */
    public OptionsProvider(int arity) {
        super(arity);
    }
}
