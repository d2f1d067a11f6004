/*
 * Pads every grid item by the same dimension on all four sides.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  public int spacing;

  public GridSpacingItemDecoration(Context context) {
    super();
    int space = context.getResources().getDimensionPixelSize(R.dimen.grid_space_wallpaper);
    spacing = space;
  }

  /**
   * Each item gets the full spacing on every side, so the gap between neighbours is twice the
   * outer margin. With spacing 8 px, items sit 16 px apart and 8 px from the border.
   */
  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    int space = this.spacing;
    outRect.set(space, space, space, space);
  }
}
