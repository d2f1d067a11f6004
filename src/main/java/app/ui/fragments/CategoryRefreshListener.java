/*
 * Handles a swipe refresh by clearing the list on screen and then starting a new load through
 * loadCategories.
 */
package app.ui.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.CategoryAdapter;

public final class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CategoryFragment owner;
    @Override
    public final void onRefresh() {
        CategoryFragment owner = this.owner;
        CategoryAdapter adapter = owner.adapter;
        // Clearing first leaves the list empty until the callback supplies fresh data.
        adapter.categories.clear();
        adapter.notifyDataSetChanged();
        owner.loadCategories();
    }
    public CategoryRefreshListener(CategoryFragment owner) {
        this.owner = owner;
    }
}
