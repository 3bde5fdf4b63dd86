/*
 * Answers, for a given content view, whether it can be pulled down and pulled up.
 */
package app.refresh;

import android.view.View;

/**
 * 内容视图检测
 */
public interface ContentChecker {

    boolean canPullDown(View content);
    boolean canPullUp(View content);
}
