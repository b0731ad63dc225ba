// Stand-in for the Room-generated WorkDatabase_Impl: creates the tables the queries read.
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class WorkDatabase_Impl extends WorkDatabase {

    public WorkDatabase_Impl(Context context) {
        super(context, "androidx.work.workdb", 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only workspec, WorkTag and WorkProgress are created, whereas WorkManager's schema also
        // has tables such as Dependency, WorkName and SystemIdInfo.
        db.execSQL("CREATE TABLE workspec (id TEXT NOT NULL PRIMARY KEY, state INTEGER NOT NULL, worker_class_name TEXT NOT NULL,"
                + " input TEXT, output TEXT, run_attempt_count INTEGER NOT NULL DEFAULT 0, generation INTEGER NOT NULL DEFAULT 0,"
                + " required_network_type INTEGER NOT NULL DEFAULT 0, required_network_request BLOB,"
                + " requires_charging INTEGER NOT NULL DEFAULT 0, requires_device_idle INTEGER NOT NULL DEFAULT 0,"
                + " requires_battery_not_low INTEGER NOT NULL DEFAULT 0, requires_storage_not_low INTEGER NOT NULL DEFAULT 0,"
                + " trigger_content_update_delay INTEGER NOT NULL DEFAULT -1, trigger_max_content_delay INTEGER NOT NULL DEFAULT -1,"
                + " content_uri_triggers BLOB, initial_delay INTEGER NOT NULL DEFAULT 0, interval_duration INTEGER NOT NULL DEFAULT 0,"
                + " flex_duration INTEGER NOT NULL DEFAULT 0, backoff_policy INTEGER NOT NULL DEFAULT 0,"
                + " backoff_delay_duration INTEGER NOT NULL DEFAULT 30000, last_enqueue_time INTEGER NOT NULL DEFAULT 0,"
                + " period_count INTEGER NOT NULL DEFAULT 0, next_schedule_time_override INTEGER NOT NULL DEFAULT 9223372036854775807,"
                + " stop_reason INTEGER NOT NULL DEFAULT -256)");
        db.execSQL("CREATE TABLE WorkTag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL, PRIMARY KEY(tag, work_spec_id))");
        db.execSQL("CREATE TABLE WorkProgress (work_spec_id TEXT NOT NULL PRIMARY KEY, progress TEXT NOT NULL)");
    }

    /**
     * Empty here, whereas Room runs migrations or throws when none fits.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
