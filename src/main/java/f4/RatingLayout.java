/*
 * Exposes the rating prompt's layout resource id as a constant.
 */
package f4;

/**
 * The rating prompt's layout.
 */
public final class RatingLayout {

    public static final int fragmentRating = R.layout.fragment_rating;

    private RatingLayout() {
    }
}
