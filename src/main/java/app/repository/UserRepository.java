package app.repository;

import com.box.app.data.remote.model.DeviceInitVO;
import com.box.app.data.remote.model.UserInfo;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.e_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Seen from Java, each suspend method delivers success or failure as a Kotlin Result through its
 * continuation, while the two getters return e_2 values without suspending.
 */
public interface UserRepository {
    @Nullable Object loginWithCode(@NotNull String code, @NotNull Continuation<? super Result<UserInfo>> continuation);
    @Nullable Object checkLoginStatus(@NotNull Continuation<? super Result<Boolean>> continuation);
    @Nullable Object initDevice(@NotNull Continuation<? super Result<DeviceInitVO>> continuation);
    @Nullable Object checkRealNameStatus(@NotNull Continuation<? super Result<Boolean>> continuation);
    @NotNull e_2<UserInfo> getUserInfo();
    @NotNull e_2<Boolean> observeLoginStatus();
}
