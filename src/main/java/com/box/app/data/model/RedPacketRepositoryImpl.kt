package com.box.app.data.model

import com.box.app.data.local.db.dao.RedPacketDao
import com.box.app.data.local.db.entity.RedPacketGroupEntity
import com.box.app.data.local.db.entity.RedPacketMessageEntity
import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.model.BoxRedPacketGroupVO
import com.box.app.data.remote.model.GroupChatConfigVO
import com.box.app.data.repository.BaseRepository
import com.box.app.utils.Logger
import app.repository.ChatRepository
import javax.inject.Inject

/**
 * Messages sent here are written only to the local DAO; no API call is made for them.
 */
class RedPacketRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val redPacketDao: RedPacketDao,
) : BaseRepository(), ChatRepository {

    override suspend fun fetchGroupChatConfig(
        groupId: String?
    ): Result<GroupChatConfigVO> = safeApiCall {
        apiService.getGroupChatConfig(groupId)
    }

    override suspend fun loadLocalGroups(): List<RedPacketGroupEntity> {
        return redPacketDao.getAllGroups()
    }

    override suspend fun syncRemoteGroups(): Result<List<BoxRedPacketGroupVO>> {
        val result = safeApiCall {
            apiService.getRedPacketGroupList()
        }.getOrElse {
            // getOrElse is inline, so this return leaves syncRemoteGroups itself, and a failed
            // call never touches the DAO.
            return Result.failure(it)
        }

        // An empty server list returns early and leaves the groups already stored locally in
        // place.
        if (result.isEmpty()) {
            return Result.success(result)
        }

        val entities = result.mapIndexed { index, item ->
            RedPacketGroupEntity(
                groupId = item.groupId,
                groupName = item.groupName,
                groupAvatar = item.groupAvatar,
                groupUid = item.groupUid,
                onlineCount = item.onlineCount,
                messageCount = item.messageCount,
                redPacketCount = item.redPacketCount,
                // Fall back to the list position when the server sends no sort order
                sortOrder = if (item.sortOrder != 0) item.sortOrder else index + 1,
                lastMsgTime = item.lastMsgTime,
                lastMsg = item.lastMsg,
            )
        }
        redPacketDao.upsertGroups(entities)
        // Runs only after the upsert, so each group it refreshes is already stored.
        entities.forEach {
            redPacketDao.refreshGroupStats(
                groupId = it.groupId,
                lastMessagePreview = "packet"
            )
        }
        // Returns the server items, not the entities. Callers see the raw sortOrder, which may be
        // 0, rather than the position fallback.
        return Result.success(result)
    }

    override suspend fun loadLocalMessages(groupId: String): List<RedPacketMessageEntity> {
        return redPacketDao.getMessagesByGroupId(groupId)
    }

    override suspend fun sendTextMessage(
        groupId: String,
        content: String,
        userId: String,
        userName: String,
        userAvatar: String,
        extra1: String,
        extra2: String,
    ) {
        // A blank group or blank text is dropped silently, with nothing written and no error.
        if (groupId.isBlank() || content.isBlank()) {
            return
        }
        Logger.d("RedPacketRepositoryImpl", "sendTextMessage: $groupId, $content, $userId, $userName, $userAvatar")
        redPacketDao.insertMessage(
            RedPacketMessageEntity(
                groupId = groupId,
                senderId = userId,
                senderName = userName,
                senderAvatar = userAvatar,
                content = content,
                createdAt = System.currentTimeMillis(),
                messageType = "text",
                packetTitle = "",
                rewardText = "",
                extra1 = extra1,
                extra2 = extra2
            )
        )
        redPacketDao.refreshGroupStats(
            groupId = groupId,
            lastMessagePreview = "packet"
        )
        // Runs after refreshGroupStats, so this preview, the message text, is the one written
        // last.
        redPacketDao.updateGroupLastMessage(
            groupId = groupId,
            lastMessagePreview = content,
            updatedAt = System.currentTimeMillis()
        )
    }

    override suspend fun sendRedPacketMessage(
        groupId: String,
        packetTitle: String,
        rewardText: String,
        userId: String,
        userName: String,
        userAvatar: String,
    ) {
        if (groupId.isBlank()) {
            return
        }
        Logger.d(
            "RedPacketRepositoryImpl",
            "sendRedPacketMessage: $groupId, $packetTitle, $rewardText, $userId, $userName, $userAvatar"
        )
        // Only createdAt uses now. updatedAt below takes a fresh clock reading, so the two can
        // differ by a few milliseconds.
        val now = System.currentTimeMillis()
        redPacketDao.insertMessage(
            RedPacketMessageEntity(
                groupId = groupId,
                senderId = userId,
                senderName = userName,
                senderAvatar = userAvatar,
                content = "",
                createdAt = now,
                messageType = "packet",
                packetTitle = packetTitle,
                rewardText = rewardText,
            )
        )
        redPacketDao.refreshGroupStats(
            groupId = groupId,
            lastMessagePreview = "packet"
        )
        redPacketDao.updateGroupLastMessage(
            groupId = groupId,
            lastMessagePreview = "redpacket",
            updatedAt = System.currentTimeMillis()
        )
    }

    // Inserts a welcome text and a sample red packet into a group that has no messages yet
    override suspend fun ensureGroupSeedMessages(groupId: String) {
        if (groupId.isBlank()) return
        // Seeds only a group with zero messages, so repeated calls add nothing.
        if (redPacketDao.countMessagesByGroupId(groupId) > 0) return

        // The seeds are backdated: welcome at now - 480000 ms, packet at now - 240000 ms. The
        // welcome therefore sorts first, and both come before anything sent afterwards.
        val now = System.currentTimeMillis()
        redPacketDao.insertMessages(
            listOf(
                RedPacketMessageEntity(
                    groupId = groupId,
                    senderId = "官方",
                    senderAvatar = "bot",
                    content = "欢迎进群，祝你天天领红包",
                    createdAt = now - 8 * 60_000,
                    messageType = "text",
                ),
                RedPacketMessageEntity(
                    groupId = groupId,
                    senderId = "官方",
                    senderAvatar = "bot",
                    content = "",
                    createdAt = now - 4 * 60_000,
                    messageType = "packet",
                    packetTitle = "伙伴共赢金币红包",
                    rewardText = "88金币",
                )
            )
        )
        redPacketDao.refreshGroupStats(
            groupId = groupId,
            lastMessagePreview = "packet"
        )
    }
}
