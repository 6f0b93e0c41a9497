/*
 * Lists the sub-categories of the category named in the intent and opens TagDescriptionActivity
 * for the one tapped, logging both names to analytics. The list is first loaded from TagRepository
 * and later replaced by any tags the shared view model emits.
 */
package com.norvara.hashtags;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import adapter.TagAdapter;
import baseui.BaseActivity;
import viewmodel.TagViewModel;

public class TagListingActivity extends BaseActivity implements TagAdapter.OnCategoryClickListener {

    private TagAdapter mAdapter;
    private FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tag_listing);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        analytics = FirebaseAnalytics.getInstance(this);
        // Registered before mAdapter exists; LiveData delivers values only once the activity is
        // started, after onCreate has created the adapter.
        observeTags();

        String category = getIntent().getStringExtra("category");
        setTitle(category);

        ArrayList list;

        // "All Tags" passes null to TagRepository instead of a category name; any other value,
        // including null, is passed unchanged.
        if ("All Tags".equals(category)) {
            list = TagRepository.getSubCategories(this, null);
        } else {
            list = TagRepository.getSubCategories(this, category);
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TagAdapter(list, this);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onCategoryClicked(int position, String tag) {
        Intent intent = new Intent(this, TagDescriptionActivity.class);
        // The tapped sub-category name is sent under the "category" key, which
        // TagDescriptionActivity reads as its category.
        intent.putExtra("category", tag);
        startActivity(intent);

        // The parent category is read again from this activity's own intent so the event records
        // both levels.
        String category = getIntent().getStringExtra("category");
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("sub_category", tag);

        analytics.logEvent("sub_category_clicked", params);
    }

    /**
     * Observe Tag List
     */
    private void observeTags() {
        TagViewModel.getInstance().getTags().observe(this, tags -> {
            updateTagList(tags);
        });
    }

    /**
     * Update Tag List
     */
    private void updateTagList(List tags) {
        mAdapter.setItems(tags);

    }
}
