package p3;

/**
 * A repository over its source: the app's service, or a cache.
 */
public record Repository(Object source) {
}
