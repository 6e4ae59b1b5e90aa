/*
 * Shares one TypeRefiner as INSTANCE, taken from the static RefinerSingletons.defaultRefiner
 * through RefinerHolder.holder.
 */
package app.types;

public interface TypeRefinerProvider {

    TypeRefiner INSTANCE =
            RefinerHolder.holder.defaultRefiner;
}
