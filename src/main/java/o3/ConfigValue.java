/*
 * Holds one string config value, and as a record it compares by that value.
 */
package o3;

public record ConfigValue(String value) {
}
