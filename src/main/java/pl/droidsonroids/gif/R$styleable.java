package pl.droidsonroids.gif;

public final class R$styleable {
    public static final int[] attributeIds;
    public static final int[] singleAttributeId;

    static {
        // Order matters: each id's position is its index when reading attributes.
        attributeIds = new int[] { 2130968910, 2130968947 };
        singleAttributeId = new int[] { 2130968908 };
    }
}
