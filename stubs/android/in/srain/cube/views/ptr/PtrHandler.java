// Stand-in for ultra-pull-to-refresh's load-more fork (in.srain.cube.views.ptr), which can't be
// had here. Called members only.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
    /** Whether a downward drag may pull the header out now. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
