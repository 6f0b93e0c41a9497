/*
 * Gathers the view ids of the rating prompt's layout in one place. Code and tests such as
 * RatingFragmentTest use these names to find the title, the rating bar, the buttons and the
 * feedback and thanks views.
 */
package f4;

/**
 * The views of the rating prompt's layout.
 */
public final class RatingViewIds {

    public static final int titleText = R.id.rating_title;
    public static final int closeButton = R.id.rating_close;
    public static final int ratingBar = R.id.rating_bar;
    public static final int divider = R.id.rating_divider;
    public static final int feedbackText = R.id.rating_feedback;
    public static final int positiveButton = R.id.rating_positive;
    public static final int negativeButton = R.id.rating_negative;
    public static final int thanksText = R.id.rating_thanks;

    private RatingViewIds() {
    }
}
