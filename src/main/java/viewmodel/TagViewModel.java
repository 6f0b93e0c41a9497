/*
 * Keeps one app-wide holder of the home category list as observable data. loadTags fills it from
 * TagRepository, and observers of getTags receive the list. A value is set only when the database
 * copy exists, so observers may see no value at all.
 */
package viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.norvara.hashtags.HashTagApplication;
import com.norvara.hashtags.TagRepository;

import java.util.List;

/**
 * Holds the home categories for the screens that observe them.
 */
public class TagViewModel {

    private static final TagViewModel INSTANCE = new TagViewModel();

    private final LiveData<List> tags = new LiveData<>();

    public static TagViewModel getInstance() {
        return INSTANCE;
    }

    public LiveData<List> getTags() {
        return tags;
    }

    /**
     * Reads the categories on the main thread once the caller's work there is done, so that
     * MainActivity has copied the database first. After a failed copy nothing is read, as a
     * query would leave an empty database in place of the copy.
     */
    public void loadTags() {
        // Posting to the main looper queues the read behind work already there. It also lets the
        // code call setValue, which must run on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TagRepository.isCopied(HashTagApplication.getInstance())) {
                tags.setValue(TagRepository.getCategories(HashTagApplication.getInstance()));
            }
        });
    }
}
