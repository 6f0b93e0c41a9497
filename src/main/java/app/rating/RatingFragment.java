/*
 * Shows an in-app rating prompt and answers the user's star choice with one of three follow-ups. A
 * non-zero rating moves the fragment from TAKE_RATING to a filled state chosen by resolveState,
 * and updateState redraws the texts, buttons and visibilities for that state. The positive and
 * negative buttons run handleAction, which writes a preference flag and then opens the store,
 * composes a feedback email or just removes the fragment. The close button removes the fragment
 * directly. The flag persists across instances, so after any action, high ratings lead to a
 * thank-you state instead of the store offer.
 */
package app.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import f4.RatingLayout;
import f4.RatingViewIds;
import p4.Preferences;
import r4.AppInfo;
import util.DeepLinkHandler;
import util.Logger;

public class RatingFragment extends Fragment implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    /**
     * Ratings strictly above 3 count as positive: 4 goes to the store or thanks branch, and 3 or
     * below goes to the feedback branch.
     */
    private static final int RATING_POSITIVE_THRESHOLD = 3;
    /**
     * resolveState reads this preference key, and handleAction sets it to true on every action,
     * not only when the store is opened.
     */
    private static final String PLAY_STORE_KEY = "key_rate_us_clicked";

    /**
     * onClick branches on this to decide which action the positive button runs, and updateState
     * keeps it matched to what is on screen.
     */
    private RatingState currentState = RatingState.TAKE_RATING;
    /**
     * Holds the last non-zero truncated rating, which is sent in the feedback email; it stays 0
     * until a rating is set.
     */
    private int selectedRating;
    private TextView titleText;
    private View closeButton;
    private RatingBar ratingBar;
    private View divider;
    private TextView feedbackText;
    private Button positiveButton;
    private Button negativeButton;
    private TextView thanksText;

    public static RatingFragment newInstance() {
        return new RatingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(RatingLayout.fragmentRating, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindViews(view);
        setStaticTexts();
        // Forces the initial layout: the close button is visible, while the buttons, feedback text
        // and thanks text are hidden.
        updateState(RatingState.TAKE_RATING);
    }

    @Override
    public void onClick(View view) {
        // Comparing view identity works because bindViews registers this fragment on exactly these
        // three views.
        if (view == closeButton) {
            dismissFragment();
        } else if (view == negativeButton) {
            handleAction(RatingAction.DISMISS);
        } else if (view == positiveButton) {
            // Only the two filled states that show the positive button act on it; in TAKE_RATING
            // and RATING_FILLED_THANKS the button is GONE. handleAction never changes
            // currentState, so the second check cannot also fire.
            if (currentState == RatingState.RATING_FILLED_NPS_FEEDBACK) {
                handleAction(RatingAction.OPEN_FEEDBACK);
            }
            if (currentState == RatingState.RATING_FILLED_PLAY_STORE) {
                handleAction(RatingAction.OPEN_PLAY_STORE);
            }
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates toward zero, so 3.5 becomes 3 and goes to the feedback state, while
        // 4.5 becomes 4.
        int truncatedRating = (int) rating;
        // A zero rating leaves the state and selectedRating unchanged. A rating of 0.5 passes this
        // check but truncates to 0, so it still reaches the feedback state. fromUser is not
        // checked, so changes made in code also update the state.
        if (rating == 0f) {
            return;
        }

        selectedRating = truncatedRating;
        updateState(resolveState(truncatedRating));
    }

    /**
     * This must run before setStaticTexts and updateState, both of which use these fields.
     */
    private void bindViews(View view) {
        titleText = view.findViewById(RatingViewIds.titleText);
        closeButton = view.findViewById(RatingViewIds.closeButton);
        ratingBar = view.findViewById(RatingViewIds.ratingBar);
        divider = view.findViewById(RatingViewIds.divider);
        feedbackText = view.findViewById(RatingViewIds.feedbackText);
        positiveButton = view.findViewById(RatingViewIds.positiveButton);
        negativeButton = view.findViewById(RatingViewIds.negativeButton);
        thanksText = view.findViewById(RatingViewIds.thanksText);

        closeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(this);
    }

    private void setStaticTexts() {
        titleText.setText("Liked using our app? Rate your overall experience!");
        thanksText.setText("Thanks for your feedback");
    }

    private void updateState(RatingState newState) {
        // currentState is set before any view is updated, so onClick always acts on the state now
        // on screen.
        currentState = newState;
        updatePositiveButton(newState);
        updateNegativeButton(newState);
        updateFeedbackText(newState);
        updateCloseButton(newState);
        updateViewsVisibility(newState);
        updateThanksText(newState);
    }

    private RatingState resolveState(int selectedRating) {
        // Defaults to false when the key was never written, so the first high rating offers the
        // store.
        boolean isPlayStoreOpened = Preferences.getBoolean(PLAY_STORE_KEY, false);
        // For example, a rating of 5 with the flag false gives RATING_FILLED_PLAY_STORE, and the
        // same rating after any earlier action gives RATING_FILLED_THANKS.
        if (selectedRating > RATING_POSITIVE_THRESHOLD && !isPlayStoreOpened) {
            return RatingState.RATING_FILLED_PLAY_STORE;
        } else if (selectedRating > RATING_POSITIVE_THRESHOLD) {
            return RatingState.RATING_FILLED_THANKS;
        } else {
            return RatingState.RATING_FILLED_NPS_FEEDBACK;
        }
    }

    private void sendFeedbackEmail(int rating) {
        FragmentActivity activity = getActivity();
        // If getActivity() returns null, no email is composed.
        if (activity == null) {
            return;
        }
        String to = "feedback@mail.example";
        String subject = "Feedback for App: " + AppInfo.getAppName(activity);
        String rating_str = "Rating: " + rating;
        // The body starts with five blank lines, followed by the rating, the device info and the
        // package name, separated by a comma and a newline.
        String body = "\n\n\n\n\n" + rating_str + ",\n" + AppInfo.getDeviceInfo() + ",\n" + "PackageName:" + activity.getPackageName() + "\n";
        DeepLinkHandler.sendEmail(activity, to, subject, body);
    }

    private void openPlayStore() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        DeepLinkHandler.openPlayStore(activity);
    }

    /**
     * Exceptions from the transaction, such as the IllegalStateException thrown when commit runs
     * after the activity has saved its state, are logged instead of propagated.
     */
    private void dismissFragment() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            }
        } catch (Exception e) {
            Logger.error("NpsFragment", "Error in closing NpsFragment", e);
        }
    }

    private void handleAction(RatingAction action) {
        // Any action marks the rating prompt as handled
        Preferences.putBoolean(PLAY_STORE_KEY, true);
        // The flag is written before the switch, so it is stored even if a later step throws. Each
        // branch removes the fragment after its side effect, so the prompt closes on every action.
        switch (action) {
            case OPEN_PLAY_STORE:
                openPlayStore();
                dismissFragment();
                break;
            case DISMISS:
                dismissFragment();
                break;
            case OPEN_FEEDBACK:
                sendFeedbackEmail(selectedRating);
                dismissFragment();
                break;
        }
    }

    /**
     * TAKE_RATING and RATING_FILLED_THANKS get empty text because updateViewsVisibility hides this
     * button in those states.
     */
    private void updatePositiveButton(RatingState state) {
        String text = null;
        switch (state) {
            case TAKE_RATING:
                text = "";
                break;
            case RATING_FILLED_PLAY_STORE:
                text = "YES, REVIEW NOW";
                break;
            case RATING_FILLED_NPS_FEEDBACK:
                text = "YES, GIVE FEEDBACK";
                break;
            case RATING_FILLED_THANKS:
                text = "";
                break;
        }
        positiveButton.setText(text);
    }

    private void updateNegativeButton(RatingState state) {
        String text = null;
        switch (state) {
            case TAKE_RATING:
                text = "";
                break;
            case RATING_FILLED_PLAY_STORE:
            case RATING_FILLED_NPS_FEEDBACK:
                text = "NO, THANKS";
                break;
            case RATING_FILLED_THANKS:
                text = "";
                break;
        }
        negativeButton.setText(text);
    }

    private void updateFeedbackText(RatingState state) {
        String text = null;
        switch (state) {
            case TAKE_RATING:
                text = "";
                break;
            case RATING_FILLED_PLAY_STORE:
                text = "Thanks for letting us know! Why don\u2019t you review us on playstore?";
                break;
            case RATING_FILLED_NPS_FEEDBACK:
                text = "We\u2019re sorry to hear that! Why don\u2019t you give us your feedback?";
                break;
            case RATING_FILLED_THANKS:
                text = "";
                break;
        }
        feedbackText.setText(text);
    }

    /**
     * INVISIBLE, unlike GONE, keeps the close button's layout space while the action buttons are
     * shown.
     */
    private void updateCloseButton(RatingState state) {
        switch (state) {
            case TAKE_RATING:
            case RATING_FILLED_THANKS:
                closeButton.setVisibility(View.VISIBLE);
                break;
            case RATING_FILLED_PLAY_STORE:
            case RATING_FILLED_NPS_FEEDBACK:
                closeButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * The divider becomes INVISIBLE and keeps its space, while the feedback text and both buttons
     * become GONE and take none.
     */
    private void updateViewsVisibility(RatingState state) {
        switch (state) {
            case TAKE_RATING:
            case RATING_FILLED_THANKS:
                divider.setVisibility(View.INVISIBLE);
                feedbackText.setVisibility(View.GONE);
                positiveButton.setVisibility(View.GONE);
                negativeButton.setVisibility(View.GONE);
                break;
            case RATING_FILLED_PLAY_STORE:
            case RATING_FILLED_NPS_FEEDBACK:
                divider.setVisibility(View.VISIBLE);
                feedbackText.setVisibility(View.VISIBLE);
                positiveButton.setVisibility(View.VISIBLE);
                negativeButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The thanks text appears only in RATING_FILLED_THANKS, where no action buttons are shown and
     * the close button is visible.
     */
    private void updateThanksText(RatingState state) {
        switch (state) {
            case TAKE_RATING:
            case RATING_FILLED_PLAY_STORE:
            case RATING_FILLED_NPS_FEEDBACK:
                thanksText.setVisibility(View.GONE);
                break;
            case RATING_FILLED_THANKS:
                thanksText.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * TAKE_RATING is the initial state; the other three are reached only through resolveState
     * after a non-zero rating.
     */
    private enum RatingState {
        TAKE_RATING,
        RATING_FILLED_NPS_FEEDBACK,
        RATING_FILLED_PLAY_STORE,
        RATING_FILLED_THANKS
    }

    private enum RatingAction {
        DISMISS,
        OPEN_PLAY_STORE,
        OPEN_FEEDBACK
    }
}
