package app.types;

public final class RefinerSingletons {
    /**
     * Static fields initialize top to bottom, so INSTANCE exists before defaultRefiner does.
     */
    public static final RefinerSingletons INSTANCE =
            new RefinerSingletons();

    // Eager initialization of the default refiner.
    public static final TypeRefiner defaultRefiner =
            new TypeRefiner();
}
