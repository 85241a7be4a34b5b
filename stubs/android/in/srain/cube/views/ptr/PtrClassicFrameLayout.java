// Stand-in for ultra-pull-to-refresh's load-more fork (in.srain.cube.views.ptr), which can't be
// had here. Called members only: the frame whose header also tells when it last refreshed.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    /** Key of the last refresh time, shared by frames related to objects of one class. */
    private String lastUpdateKey;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateKey = object.getClass().getName();
    }

    @Override
    public void refreshComplete() {
        if (lastUpdateKey != null && refreshing()) {
            prefs().edit().putLong(lastUpdateKey, System.currentTimeMillis()).apply();
        }
        super.refreshComplete();
    }

    @Override
    protected void showHeaderText(String state) {
        long last = lastUpdateKey == null ? 0 : prefs().getLong(lastUpdateKey, 0);
        super.showHeaderText(last == 0 ? state : state + "\n上次更新："
                + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last)));
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("ptr_classic_last_update", Context.MODE_PRIVATE);
    }
}
