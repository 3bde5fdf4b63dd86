/*
 * Joins SmartRefreshLayout's refresh and load-more callbacks and the state-change callback with
 * header and footer events for moving, release, animation start and finish, so a single
 * implementation can follow both ends of a refresh layout.
 */
package app.refresh;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Header 与 Footer 的拖动、释放、动画与完成回调
 */
public interface RefreshLayoutListener extends OnRefreshLoadMoreListener, StateChangeListener {

    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderFinish(RefreshHeader header, int headerHeight, int extendHeight);

    /**
     * The percent and offset give the current pull position, and isDragging separates
     * finger-driven movement from animated movement, as in SmartRefreshLayout's own onMoving
     * callback.
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void onFooterStartAnimator(RefreshFooter header, int headerHeight, int extendHeight);

    void onFooterFinish(RefreshFooter header, int headerHeight, int extendHeight);

    void onFooterMoving(RefreshFooter header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void onHeaderReleased(RefreshHeader header, boolean isDragging);

    void onFooterReleased(RefreshFooter header, boolean isDragging);
}
