/*
 * Keeps red-packet group chat data by pairing a remote API with a local DAO. Group config and the
 * group list come from the server through safeApiCall, which yields a Result, while all messages
 * are read from and written to the database. fetchRedPacketGroups maps the server list into
 * entities, upserts them and then refreshes stats for each group. The send methods and
 * markGroupRead insert message rows and then refresh that group's stats, and the send methods also
 * update its last message. Every DAO call goes through db.
 */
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Messages sent here are written only to the local DAO; no API call is made for them. DAO calls
 * block, so they run on the IO dispatcher.
 */
class RedPacketRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val redPacketDao: RedPacketDao,
) : BaseRepository(), ChatRepository {

    override suspend fun fetchGroupChatConfig(
        groupId: String?
    ): Result<GroupChatConfigVO> = safeApiCall {
        // The config is handed back as it is and, unlike the group list, is never written to the
        // DAO.
        apiService.getGroupChatConfig(groupId)
    }

    /**
     * Each db call makes its own withContext switch, so several db calls in a row are separate
     * steps and do not form one transaction.
     */
    private suspend fun <T> db(block: () -> T): T = withContext(Dispatchers.IO) { block() }

    override suspend fun loadLocalGroups(): List<RedPacketGroupEntity> {
        return db { redPacketDao.getAllGroups() }
    }

    override suspend fun fetchRedPacketGroups(): Result<List<BoxRedPacketGroupVO>> {
        val result = safeApiCall {
            apiService.getRedPacketGroupList()
        }.getOrElse {
            // getOrElse is inline, so this return leaves fetchRedPacketGroups itself, and a failed
            // call never touches the DAO.
            return Result.failure(it)
        }

        // An empty server list returns success without touching the DAO, so groups already stored
        // locally are left as they were.
        if (result.isEmpty()) {
            return Result.success(result)
        }

        // Example: if the third item (index 2) arrives with sortOrder 0, its entity gets sortOrder
        // 3.
        val entities = result.mapIndexed { index, item ->
            RedPacketGroupEntity(
                groupId = item.groupId,
                groupName = item.groupName,
                groupIcon = item.groupAvatar,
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
        // Groups are upserted before any stats refresh, and each group is then refreshed with its
        // own IO hop, so N groups cost N+1 DAO calls.
        db { redPacketDao.upsertGroups(entities) }
        entities.forEach {
            db { redPacketDao.refreshGroupStats(it.groupId, "packet") }
        }
        // The caller gets the server objects, not the entities that were stored.
        return Result.success(result)
    }

    override suspend fun loadLocalMessages(groupId: String): List<RedPacketMessageEntity> {
        return db { redPacketDao.getMessagesByGroupId(groupId) }
    }

    override suspend fun sendTextMessage(
        groupId: String,
        content: String,
        userName: String,
        userIcon: String,
        userType: String,
        cardType: String,
        cardJson: String,
    ) {
        // A blank group id or blank content makes the call a silent no-op, with no row written and
        // no error.
        if (groupId.isBlank() || content.isBlank()) {
            return
        }
        Logger.d("RedPacketRepositoryImpl", "sendTextMessage: $groupId, $content, $userName, $userIcon, $userType")
        db { redPacketDao.insertMessage(
            RedPacketMessageEntity(
                groupId = groupId,
                userName = userName,
                userIcon = userIcon,
                userType = userType,
                message = content,
                sendTime = System.currentTimeMillis(),
                messageType = "text",
                packetTitle = "",
                goldAmount = "",
                cardType = cardType,
                cardJson = cardJson
            )
        ) }
        // After the insert, stats are refreshed and then the group's last message is set to this
        // content. Its time comes from a new clock reading, so it can differ from sendTime.
        db { redPacketDao.refreshGroupStats(groupId, "packet") }
        db { redPacketDao.updateGroupLastMessage(groupId, content, System.currentTimeMillis()) }
    }

    override suspend fun sendSystemMessage(
        groupId: String,
        packetTitle: String,
        goldAmount: String,
        userName: String,
        userIcon: String,
        userType: String,
    ) {
        // A blank packet title or gold amount is still stored, because only the group id is
        // checked.
        if (groupId.isBlank()) {
            return
        }
        Logger.d(
            "RedPacketRepositoryImpl",
            "sendSystemMessage: $groupId, $packetTitle, $goldAmount, $userName, $userIcon, $userType"
        )
        // Only sendTime uses now. updatedAt below takes a fresh clock reading, so the two can
        // differ by a few milliseconds.
        val now = System.currentTimeMillis()
        db { redPacketDao.insertMessage(
            RedPacketMessageEntity(
                groupId = groupId,
                userName = userName,
                userIcon = userIcon,
                userType = userType,
                message = "",
                sendTime = now,
                messageType = "packet",
                packetTitle = packetTitle,
                goldAmount = goldAmount,
            )
        ) }
        db { redPacketDao.refreshGroupStats(groupId, "packet") }
        // The group's last message becomes the literal "redpacket", not the packet title.
        db { redPacketDao.updateGroupLastMessage(groupId, "redpacket", System.currentTimeMillis()) }
    }

    // Inserts a welcome text and a sample red packet into a group that has no messages yet
    override suspend fun markGroupRead(groupId: String) {
        if (groupId.isBlank()) return
        // Seeding happens only when the count is zero, so once a group holds any message, later
        // calls add nothing.
        if (db { redPacketDao.countMessagesByGroupId(groupId) } > 0) return

        // The welcome text is stamped 8 minutes before now and the packet 4 minutes before now, so
        // the welcome sorts first by sendTime.
        val now = System.currentTimeMillis()
        db { redPacketDao.insertMessages(
            listOf(
                RedPacketMessageEntity(
                    groupId = groupId,
                    userName = "官方",
                    userType = "bot",
                    message = "欢迎进群，祝你天天领红包",
                    sendTime = now - 8 * 60_000,
                    messageType = "text",
                ),
                RedPacketMessageEntity(
                    groupId = groupId,
                    userName = "官方",
                    userType = "bot",
                    message = "",
                    sendTime = now - 4 * 60_000,
                    messageType = "packet",
                    packetTitle = "伙伴共赢金币红包",
                    goldAmount = "88金币",
                )
            )
        ) }
        // Unlike the send methods, this refreshes stats but leaves the group's last message
        // unchanged.
        db { redPacketDao.refreshGroupStats(groupId, "packet") }
    }
}
