/*
 * Wraps another PagerAdapter and forwards count, titles, view matching, update brackets, state
 * saving and observer registration to it. Changes travel in a loop. notifyDataSetChanged on the
 * wrapper goes to the delegate, the delegate tells the DelegateObserver registered in the
 * constructor, and that observer runs the base-class notifyDataSetChanged on the wrapper.
 * Observers added through registerDataSetObserver sit on the delegate, so that last step reaches
 * only the observers the base class holds for the wrapper.
 */
package app.wallpaper;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class DelegatingPagerAdapter extends PagerAdapter {

  public final PagerAdapter delegate;

  public DelegatingPagerAdapter(PagerAdapter delegate) {
    this.delegate = delegate;
    // Without this registration, changes reported by the delegate would never reach the wrapper's
    // base-class observers.
    delegate.registerDataSetObserver(new DelegateObserver(this));
  }

  // Lets the observer reach the base implementation, which notifies this adapter's own observers.
  public static void notifyParentDataSetChanged(DelegatingPagerAdapter adapter) {
    adapter.superNotifyDataSetChanged();
  }

  @Override
  public final void startUpdate(View view) {
    delegate.startUpdate(view);
  }

  @Override
  public final void startUpdate(ViewGroup view) { delegate.startUpdate(view); }

  @Override
  public final int getCount() {
    return delegate.getCount();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return delegate.getPageTitle(position);
  }

  @Override
  public final boolean isViewFromObject(View view, Object o) {
    return delegate.isViewFromObject(view, o);
  }

  @Override
  public final void notifyDataSetChanged() {
    delegate.notifyDataSetChanged();
  }

  @Override
  public final void registerDataSetObserver(DataSetObserver observer) {
    delegate.registerDataSetObserver(observer);
  }

  @Override
  public final void unregisterDataSetObserver(DataSetObserver observer) {
    delegate.unregisterDataSetObserver(observer);
  }

  @Override
  public final void restoreState(Parcelable state, ClassLoader loader) {
    delegate.restoreState(state, loader);
  }

  @Override
  public final Parcelable saveState() {
    return delegate.saveState();
  }

  @Override
  public final void finishUpdate(View view) {
    delegate.finishUpdate(view);
  }

  @Override
  public final void finishUpdate(ViewGroup view) {
    delegate.finishUpdate(view);
  }

  public static final class DelegateObserver extends DataSetObserver {
    public final DelegatingPagerAdapter owner;

    public DelegateObserver(DelegatingPagerAdapter owner) {
      this.owner = owner;
    }
    /**
     * A null owner makes the change a no-op.
     */
    @Override
    public final void onChanged() {
      DelegatingPagerAdapter adapter = this.owner;
      if (adapter != null) {
        DelegatingPagerAdapter.notifyParentDataSetChanged(adapter);
      }
    }

    /**
     * Invalidation is handled as a plain change.
     */
    @Override
    public final void onInvalidated() {
      this.onChanged();
    }
  }

  /**
   * The only way to reach the base notify, since the override above forwards to the delegate.
   */
  private void superNotifyDataSetChanged() {
    super.notifyDataSetChanged();
  }
}
