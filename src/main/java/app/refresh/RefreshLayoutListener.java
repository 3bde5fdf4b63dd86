package app.refresh;

import refreshapi.FooterComponent;
import refreshapi.HeaderComponent;

/**
 * Header 与 Footer 的拖动、释放、动画与完成回调
 */
public interface RefreshLayoutListener extends RefreshEventListener, StateChangeListener {

    void onHeaderStartAnimator(HeaderComponent header, int headerHeight, int extendHeight);

    void onHeaderFinish(HeaderComponent header, int headerHeight, int extendHeight);

    void onHeaderMoving(HeaderComponent header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    /**
     * In the footer callbacks, the parameter named header is a FooterComponent. The height
     * parameters keep the header names but belong to the footer.
     */
    void onFooterStartAnimator(FooterComponent header, int headerHeight, int extendHeight);

    void onFooterFinish(FooterComponent header, int headerHeight, int extendHeight);

    void onFooterMoving(FooterComponent header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void onHeaderReleased(HeaderComponent header, boolean isDragging);

    void onFooterReleased(FooterComponent header, boolean isDragging);
}
