/*
 * Returns, without suspending, a fixed list of nine Question entries, each built from a string
 * from the same helper call and two int resource ids.
 */
package app.data.flow;

import app.search.model.Question;
import app.usecase.NoParams;
import app.usecase.UseCase;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class ThemeOptionsProvider extends UseCase<Object, List<Question>> {

    @Override
    protected final Object execute(Object obj, Continuation<? super List<Question>> continuation) {
        // The cast throws ClassCastException unless obj is NoParams. args is not read afterwards.
        NoParams args = (NoParams) obj;
        // Both id columns rise by one per entry, so entry n (from 0) holds 2132017441 + n and
        // 2132017432 + n; for n = 2 that is 2132017443 and 2132017434. The list is returned
        // directly rather than through the continuation.
        return CollectionsKt.listOf(new Question[]{
                new Question(androidx.fragment.app.j_2.i("toString(...)"), 2132017441, 2132017432),
                new Question(androidx.fragment.app.j_2.i("toString(...)"), 2132017442, 2132017433),
                new Question(androidx.fragment.app.j_2.i("toString(...)"), 2132017443, 2132017434),
                new Question(androidx.fragment.app.j_2.i("toString(...)"), 2132017444, 2132017435),
                new Question(androidx.fragment.app.j_2.i("toString(...)"), 2132017445, 2132017436),
                new Question(androidx.fragment.app.j_2.i("toString(...)"), 2132017446, 2132017437),
                new Question(androidx.fragment.app.j_2.i("toString(...)"), 2132017447, 2132017438),
                new Question(androidx.fragment.app.j_2.i("toString(...)"), 2132017448, 2132017439),
                new Question(androidx.fragment.app.j_2.i("toString(...)"), 2132017449, 2132017440)}
        );
    }

    /**
     * arity is passed unchanged to UseCase.
     */
    public ThemeOptionsProvider(int arity) {
        super(arity);
    }
}
