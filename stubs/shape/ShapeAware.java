package shape;

/**
 * Stand-in for material's shape interface: a drawable that takes a shape model.
 */
public interface ShapeAware {
    void setShapeAppearanceModel(ShapeModel shapeModel);
}
