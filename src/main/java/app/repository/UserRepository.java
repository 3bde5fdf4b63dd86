package app.repository;

import com.box.app.data.remote.model.DeviceInitVO;
import com.box.app.data.remote.model.UserInfo;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Seen from Java, each suspend method delivers success or failure as a Kotlin Result through its
 * continuation, while the two getters return Flow values without suspending.
 */
public interface UserRepository {
    Object loginWithCode(@NotNull String code, @NotNull Continuation<? super Result<UserInfo>> continuation);
    Object checkLoginStatus(@NotNull Continuation<? super Result<Boolean>> continuation);
    Object initDevice(@NotNull Continuation<? super Result<DeviceInitVO>> continuation);
    Object logout(@NotNull Continuation<? super Result<Boolean>> continuation);
    @NotNull Flow<UserInfo> getUserInfo();
    @NotNull Flow<Boolean> observeLoginStatus();
}
