// Stand-in for ultra-pull-to-refresh's load-more fork (in.srain.cube.views.ptr), which can't be
// had here. Called members only.
package in.srain.cube.views.ptr;

import android.view.View;

/** Pull down refreshes while the content is at its top; pull up loads more while at its end. */
public abstract class PtrDefaultHandler2 implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
