/*
 * Passes a tap on a category row to the adapter's listener, with the category captured at bind
 * time. The position argument is not kept.
 */
package app.adapters;

import android.view.View;

import com.app.materialwallpaper.models.Category;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final Category category;

    public CategoryClickListener(CategoryAdapter adapter, Category category, int position) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // Read at tap time, so a listener set after binding is still called. With none set, the
        // tap is ignored.
        if (adapter.clickListener != null) {
            adapter.clickListener.onCategoryClick(category);
        }
    }
}
