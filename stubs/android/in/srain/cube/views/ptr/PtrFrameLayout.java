// Stand-in for ultra-pull-to-refresh's load-more fork (in.srain.cube.views.ptr), which can't be
// had here. Called members only: a layout holding one content child, with a text header above it
// and a text footer below it that a drag (or autoRefresh) pulls into view.
package in.srain.cube.views.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PtrFrameLayout extends ViewGroup {

    /** Which pulls are allowed: down to refresh, up to load more, or both. */
    public enum Mode { REFRESH, LOAD_MORE, BOTH }

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private TextView header, footer;
    private PtrHandler handler;
    private Mode mode = Mode.BOTH;
    private float resistance = 1.7f, ratioToRefresh = 1.2f;
    private int durationToClose = 200, durationToCloseHeader = 1000;
    private boolean keepHeaderWhenRefresh = true, pullToRefresh;
    private int status = IDLE;
    /** How far the content sits below its place: positive shows the header, negative the footer. */
    private int offset;
    private float pulled, lastY;
    private boolean dragging, draggingDown;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub, the frame builds its own header and footer as plain TextViews with fixed
        // status texts. The library's PtrFrameLayout instead takes its header from its XML
        // children or from setHeaderView.
        header = label(context);
        footer = label(context);
    }

    private TextView label(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(Math.round(56 * getResources().getDisplayMetrics().density));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Finger travel divided by this is how far the content moves. */
    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    /** A release after pulling this many header (footer) heights starts the refresh (load). */
    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        ratioToRefresh = ratio;
    }

    /** Duration of the move back after a release. */
    public void setDurationToClose(int duration) {
        durationToClose = duration;
    }

    /** Duration of the header's close after refreshComplete. */
    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    /** Whether the header stays out while refreshing. */
    public void setKeepHeaderWhenRefresh(boolean keep) {
        keepHeaderWhenRefresh = keep;
    }

    /** true: refresh as soon as the pull is far enough; false: on release. */
    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    /** Starts a refresh as if the header had been pulled out and released. */
    public void autoRefresh() {
        if (status == IDLE) begin(true);
    }

    /** Ends a refresh or load-more and closes the header or footer. */
    public void refreshComplete() {
        if (status == IDLE) return;
        if (status == REFRESHING) showHeaderText("刷新完成");
        else footer.setText("加载完成");
        status = IDLE;
        animateTo(0, durationToCloseHeader);
    }

    boolean refreshing() {
        return status == REFRESHING;
    }

    protected void showHeaderText(String state) {
        header.setText(state);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = content();
        if (handler == null || content == null || status != IDLE) return super.dispatchTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.end();
                lastY = e.getY();
                dragging = false;
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - lastY;
                lastY = e.getY();
                if (!dragging) {
                    boolean down = dy > 0 && mode != Mode.LOAD_MORE && handler.checkCanDoRefresh(this, content, header);
                    boolean up = dy < 0 && mode != Mode.REFRESH && handler instanceof PtrDefaultHandler2
                            && ((PtrDefaultHandler2) handler).checkCanDoLoadMore(this, content, footer);
                    if (!down && !up) return super.dispatchTouchEvent(e);
                    dragging = true;
                    draggingDown = down;
                    pulled = offset;
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                pulled += dy / resistance;
                pulled = draggingDown ? Math.max(0, pulled) : Math.min(0, pulled);
                moveTo(Math.round(pulled));
                boolean far = draggingDown ? offset >= threshold(header) : -offset >= threshold(footer);
                if (far && pullToRefresh) {
                    dragging = false;
                    begin(draggingDown);
                } else if (draggingDown) {
                    showHeaderText(far ? "释放立即刷新" : "下拉刷新");
                } else {
                    footer.setText(far ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return super.dispatchTouchEvent(e);
                dragging = false;
                if (draggingDown ? offset >= threshold(header) : -offset >= threshold(footer)) {
                    begin(draggingDown);
                } else {
                    animateTo(0, durationToClose);
                }
                return true;
            default:
                return super.dispatchTouchEvent(e);
        }
    }

    private static int height(View view) {
        return Math.max(view.getMeasuredHeight(), view.getMinimumHeight());
    }

    private float threshold(View view) {
        return height(view) * ratioToRefresh;
    }

    private void begin(boolean refresh) {
        status = refresh ? REFRESHING : LOADING;
        if (refresh) showHeaderText("正在刷新...");
        else footer.setText("正在加载...");
        int hold = !keepHeaderWhenRefresh ? 0 : refresh ? height(header) : -height(footer);
        animateTo(hold, durationToClose);
        if (refresh) {
            if (handler != null) handler.onRefreshBegin(this);
        } else {
            ((PtrDefaultHandler2) handler).onLoadMoreBegin(this);
        }
    }

    private void animateTo(int to, int duration) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private void moveTo(int to) {
        int delta = to - offset;
        offset = to;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        View content = content();
        int width = content == null ? 0 : content.getMeasuredWidth();
        int height = content == null ? 0 : content.getMeasuredHeight();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop() + offset, bottom = top;
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            bottom = content.getBottom();
        }
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
    }
}
