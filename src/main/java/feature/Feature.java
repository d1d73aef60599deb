package feature;

/**
 * A named feature of an AppLog client (getFeature).
 */
public interface Feature {
}
