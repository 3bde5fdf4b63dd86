/*
 * Declares three paged fetches as Kotlin suspend functions, each completing with a Result that
 * wraps IPageData: two return BoxTaskConfigVO pages and one returns ProductSelectionContentVO
 * pages.
 */
package app.repository;

import com.box.app.data.remote.model.BoxTaskConfigVO;
import com.box.app.data.remote.model.IPageData;
import com.box.app.data.remote.model.ProductSelectionContentVO;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TaskPageRepository {
    Object fetchBoxTaskPage(int pageNum, int pageSize, @NotNull Continuation<? super Result<IPageData<BoxTaskConfigVO>>> continuation);
    /**
     * A category id takes the place of a page size here, so the caller cannot choose how many
     * items a page holds.
     */
    Object fetchTaskPageByCategory(int pageNum, int categoryId, @NotNull Continuation<? super Result<IPageData<BoxTaskConfigVO>>> continuation);
    Object fetchProductSelectionPage(int productId, int subPage, @NotNull Continuation<? super Result<IPageData<ProductSelectionContentVO>>> continuation);
}
