package app.ui.fragments;

/**
 * Binds the tab strip to the pager from a posted message, after onCreateView has already given
 * the pager its adapter.
 */
public final class TabLayoutPagerSetup implements Runnable {
	public final TabLayoutFragment fragment;

	public TabLayoutPagerSetup(TabLayoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.tabLayout.setViewPager(fragment.viewPager);
	}
}
