/*
 * Shows the rating prompt in a bare FragmentActivity under Robolectric and drives it through its
 * rating bar and buttons. The tests check that a high rating offers a store review and a low one a
 * feedback mail. They also check that a stored earlier store visit shows thanks instead, and that
 * every action removes the prompt.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import f4.RatingViewIds;
import p4.Preferences;

@RunWith(RobolectricTestRunner.class)
public class RatingFragmentTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final RatingFragment prompt = RatingFragment.newInstance();

    private View show(float stars) {
        // The fragment goes into the activity's content view. Pending transactions run at once so
        // its views exist before the rating is set.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, prompt).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        View view = activity.findViewById(android.R.id.content);
        ((RatingBar) view.findViewById(RatingViewIds.ratingBar)).setRating(stars);
        return view;
    }

    private void assertRemoved() {
        // Pending transactions run first, so a removal queued by the click has happened before the
        // check that the rating bar is gone.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(null, activity.findViewById(RatingViewIds.ratingBar));
    }

    @Test
    public void highRatingLeadsToTheStoreOnce() {
        Button positive = show(4).findViewById(RatingViewIds.positiveButton);
        assertEquals("YES, REVIEW NOW", positive.getText().toString());
        positive.performClick();
        // Expects the store's details URI with the app's own package name.
        assertEquals(Uri.parse("market://details?id=com.norvara.hashtags"), shadowOf(activity).getNextStartedActivity().getData());
        assertRemoved();
        // A store visit must be remembered in the key_rate_us_clicked preference.
        assertTrue(Preferences.getBoolean("key_rate_us_clicked", false));
    }

    @Test
    public void lowRatingComposesFeedbackWithTheTruncatedRating() {
        View view = show(2);
        Button positive = view.findViewById(RatingViewIds.positiveButton);
        assertEquals("YES, GIVE FEEDBACK", positive.getText().toString());
        ((RatingBar) view.findViewById(RatingViewIds.ratingBar)).setRating(3.5f);
        assertEquals("YES, GIVE FEEDBACK", positive.getText().toString());
        positive.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback for App: HashTags", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body holds only the whole-star part of 3.5, which is 3 followed by a comma.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Rating: 3,"));
        assertRemoved();
    }

    @Test
    public void highRatingAfterAnActionShowsThanks() {
        // Stores an earlier store visit before showing, so a 5-star rating shows thanks in place
        // of the positive button.
        Preferences.putBoolean("key_rate_us_clicked", true);
        View view = show(5);
        assertEquals(View.VISIBLE, view.findViewById(RatingViewIds.thanksText).getVisibility());
        assertEquals(View.GONE, view.findViewById(RatingViewIds.positiveButton).getVisibility());
    }

    @Test
    public void closeRemovesThePrompt() {
        show(0).findViewById(RatingViewIds.closeButton).performClick();
        assertRemoved();
        // Closing must start no activity at all.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
