/*
 * Shows the first tag string of one category with a count of its hashtags, and offers buttons that
 * copy that string to the clipboard, three of which then open Instagram, Facebook or Twitter,
 * falling back to the site in a browser when the app has no launch intent.
 */
package com.norvara.hashtags;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import baseui.BaseActivity;

public class TagDescriptionActivity extends BaseActivity {

    // Empty until the category's first tag string is read, so a category without one shows 0 TAGS.
    private String tagText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_description);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        // The category comes from the intent that TagListingActivity builds, where it holds the
        // tapped sub-category name.
        String category = getIntent().getStringExtra("category");
        setTitle(category);

        TextView txtDescription = findViewById(R.id.txt_tag_description);
        TextView txtTagCount = findViewById(R.id.txt_tag_count);

        TextView txtCopy = findViewById(R.id.txt_copy);
        TextView txtInsta = findViewById(R.id.txt_insta);
        TextView facebook = findViewById(R.id.txt_fb);
        TextView twitter = findViewById(R.id.txt_twitter);

        // Only the first entry is shown and copied; later entries in the list are not used here.
        ArrayList listTags = TagRepository.getTags(this, category);
        if (listTags.size() > 0) {
            tagText = (String) listTags.get(0);
            txtDescription.setText(tagText);
        }

        // The count is the number of '#' characters, not of words: "#love #travel #sun" gives 3
        // TAGS, and "##x" counts 2.
        int counter = 0;
        for (int i = 0; i < tagText.length(); i++) {
            if (tagText.charAt(i) == '#') {
                counter++;
            }
        }

        txtTagCount.setText(counter + " TAGS");

        // The plain copy button only copies, with no app launch.
        txtCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard();
            }
        });

        // Copy the tags, then open the app or its website
        txtInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard();
                // getLaunchIntentForPackage returns null when no launchable activity is found for
                // that package, which selects the browser branch.
                final Intent intent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                if (intent != null) {
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setData(Uri.parse("https://www.instagram.com/"));
                    startActivity(intent1);
                }

            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard();

                // Same pattern as Instagram: copy first so the tags are on the clipboard before
                // the other app opens.
                final Intent intent = getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                if (intent != null) {
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setData(Uri.parse("https://www.facebook.com/"));
                    startActivity(intent1);
                }

            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard();


                final Intent intent = getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                if (intent != null) {
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setData(Uri.parse("https://www.twitter.com/"));
                    startActivity(intent1);
                }
            }
        });
    }

    /**
     * Shared by all four buttons; it copies the full tagText, which is the empty string when the
     * category had no tags.
     */
    private void copyToClipboard() {

        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);

        // The label "hashtags" describes the clip to the system and is not part of the pasted
        // text.
        ClipData clip = ClipData.newPlainText("hashtags", tagText);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(TagDescriptionActivity.this, "Copied", Toast.LENGTH_SHORT).show();
    }
}
