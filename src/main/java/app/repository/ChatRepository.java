/*
 * Declares the suspendable operations for red-packet group chat: fetching remote groups and
 * per-group config, marking a group read, reading locally stored groups and messages, and sending
 * text and system messages. Each method is a Kotlin suspend function seen from Java: it takes a
 * Continuation and returns either its value or the coroutine suspension marker. Remote fetches
 * complete with a Kotlin Result, while local reads and writes complete with entities or Unit. The
 * nested helper class supplies omitted arguments and then delegates to the given repository.
 */
package app.repository;

import com.box.app.data.local.db.entity.RedPacketGroupEntity;
import com.box.app.data.local.db.entity.RedPacketMessageEntity;
import com.box.app.data.remote.model.BoxRedPacketGroupVO;
import com.box.app.data.remote.model.GroupChatConfigVO;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatRepository {
    Object fetchRedPacketGroups(@NotNull Continuation<? super Result<? extends List<BoxRedPacketGroupVO>>> continuation);
    /**
     * groupId may be null, and the default-argument helper below passes null for it when bit 0 of
     * the mask is set, so implementations must accept a missing group id.
     */
    Object fetchGroupChatConfig(@Nullable String groupId, @NotNull Continuation<? super Result<GroupChatConfigVO>> continuation);
    /**
     * Completes with Unit rather than a Result, so any failure has to surface as a thrown
     * exception rather than as a returned value.
     */
    Object markGroupRead(@NotNull String groupId, @NotNull Continuation<? super Unit> continuation);
    Object loadLocalMessages(@NotNull String groupId, @NotNull Continuation<? super List<RedPacketMessageEntity>> continuation);
    Object loadLocalGroups(@NotNull Continuation<? super List<RedPacketGroupEntity>> continuation);

    /**
     * Persists a text message; the last two arguments default to an empty string.
     */
    Object sendTextMessage(
            @NotNull String groupId, @NotNull String groupName, @NotNull String text,
            @NotNull String currentUserId, @NotNull String currentUserName,
            @NotNull String senderNameOverride, @NotNull String senderAvatarOverride,
            @NotNull Continuation<? super Unit> continuation);

    /**
     * Amount and pack count arrive as strings, and every argument is required; unlike
     * sendTextMessage, this method has no default-argument helper.
     */
    Object sendSystemMessage(
            @NotNull String groupId, @NotNull String groupName,
            @NotNull String redPacketTaskId, @NotNull String totalAmount, @NotNull String packCount,
            @NotNull String content,
            @NotNull Continuation<? super Unit> continuation);

    /**
     * Default-argument helpers: bit n of mask set means argument n was omitted and takes its default.
     */
    final class DefaultImpls {
        public static Object fetchGroupChatConfig$default(ChatRepository chatRepository, String groupId,
                Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchGroupChatConfig-gIAlu-s");
            }
            // With mask 1 the groupId argument is discarded and null is sent; with mask 0 the
            // given id passes through.
            return chatRepository.fetchGroupChatConfig((mask & 1) != 0 ? null : groupId, continuation);
        }

        public static Object sendTextMessage$default(ChatRepository chatRepository, String groupId, String groupName,
                String text, String currentUserId, String currentUserName, String senderNameOverride,
                String senderAvatarOverride, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendTextMessage");
            }
            // Only bits 0x20 and 0x40 are read, so the first five strings always pass through
            // unchanged; mask 0x60 sends both overrides as empty strings, while 0x20 blanks only
            // the sender name.
            return chatRepository.sendTextMessage(groupId, groupName, text, currentUserId, currentUserName,
                    (mask & 0x20) != 0 ? "" : senderNameOverride, (mask & 0x40) != 0 ? "" : senderAvatarOverride,
                    continuation);
        }
    }
}
