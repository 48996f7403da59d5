package shape;

/**
 * Stand-in for material's shape model: one corner size, in pixels, for all four corners.
 */
public final class ShapeModel {
    public final float cornerSize;

    public ShapeModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
