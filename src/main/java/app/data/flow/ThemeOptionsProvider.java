package app.data.flow;

import app.coroutines.lambda.ContinuationImpl;
import app.provider.ProviderArgs;
import app.search.model.Question;
import app.util.AwaitAll;

import coroutine.context.Continuation2;

/**
 * Supplies nine Question entries in fixed order. In each one the first resource id is nine above
 * the second, for example 2132017441 and 2132017432.
 */
public final class ThemeOptionsProvider extends ContinuationImpl {

    @Override
    public final Object invoke(Continuation2 continuation2, Object obj) {
        // The cast throws ClassCastException unless obj is a ProviderArgs. args is not read
        // afterwards.
        ProviderArgs args = (ProviderArgs) obj;
        return AwaitAll.awaitAll(new Question[]{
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

    public ThemeOptionsProvider(int arity) {
        super(arity);
    }
}
