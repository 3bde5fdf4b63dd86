/*
 * Reads and writes the group list and each group's message history in Room. Inserting messages
 * never touches the group row, so a group's counts and preview change only when
 * updateGroupLastMessage or refreshGroupStats runs.
 */
package com.box.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.box.app.data.local.db.entity.RedPacketGroupEntity;
import com.box.app.data.local.db.entity.RedPacketMessageEntity;

import java.util.List;

/**
 * Red packet groups and messages. The calls block, so callers run them off the main thread.
 */
@Dao
public interface RedPacketDao {

    /**
     * id breaks ties between groups with the same sortOrder, keeping the list order stable.
     */
    @Query("SELECT * FROM red_packet_group ORDER BY sortOrder ASC, id ASC")
    List<RedPacketGroupEntity> getAllGroups();

    /**
     * A group whose groupId is stored already is replaced by the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void upsertGroups(List<RedPacketGroupEntity> groups);

    /**
     * Oldest first; id orders messages that share a sendTime.
     */
    @Query("SELECT * FROM red_packet_message WHERE groupId = :groupId ORDER BY sendTime ASC, id ASC")
    List<RedPacketMessageEntity> getMessagesByGroupId(String groupId);

    @Query("SELECT COUNT(*) FROM red_packet_message WHERE groupId = :groupId")
    int countMessagesByGroupId(String groupId);

    /**
     * Returns the new row's id.
     */
    @Insert
    long insertMessage(RedPacketMessageEntity message);

    @Insert
    void insertMessages(List<RedPacketMessageEntity> messages);

    /**
     * Changes only lastMsg and lastMsgTime, and it is the only method here that sets the time. An
     * unknown groupId updates no row and raises no error.
     */
    @Query("UPDATE red_packet_group SET lastMsg = :lastMessagePreview, lastMsgTime = :updatedAt WHERE groupId = :groupId")
    void updateGroupLastMessage(String groupId, String lastMessagePreview, long updatedAt);

    /**
     * Recounts the group's messages and red packets (messages of type "packet") and sets the
     * preview shown in the group list.
     */
    @Query("UPDATE red_packet_group SET "
            + "messageCount = (SELECT COUNT(*) FROM red_packet_message WHERE groupId = :groupId), "
            + "redPacketCount = (SELECT COUNT(*) FROM red_packet_message WHERE groupId = :groupId AND messageType = 'packet'), "
            + "lastMsg = :lastMessagePreview "
            + "WHERE groupId = :groupId")
    void refreshGroupStats(String groupId, String lastMessagePreview);
}
