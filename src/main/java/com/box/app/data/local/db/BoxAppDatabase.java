/*
 * Room builds this database over the group and message tables; redPacketDao is its only way in.
 */
package com.box.app.data.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.box.app.data.local.db.dao.RedPacketDao;
import com.box.app.data.local.db.entity.RedPacketGroupEntity;
import com.box.app.data.local.db.entity.RedPacketMessageEntity;

/**
 * The app's Room database (box_app.db): the red packet groups and their messages.
 */
@Database(
        entities = {RedPacketGroupEntity.class, RedPacketMessageEntity.class},
        version = 1,
        exportSchema = false
)
public abstract class BoxAppDatabase extends RoomDatabase {
    // At version 1, changing an entity needs a version bump and a migration, or Room fails on
    // open.
    public abstract RedPacketDao redPacketDao();
}
