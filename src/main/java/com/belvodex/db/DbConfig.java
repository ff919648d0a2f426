/*
 * Lazily builds one shared xUtils database handle for the tth.db file at schema version 1, with
 * transactions allowed. Callers use shareDbManager, which creates the DAO config on first use and
 * reuses both objects afterwards.
 */
package com.belvodex.db;

import org.xutils.DbManager;
import org.xutils.x;

public class DbConfig {
    private static DbManager.DaoConfig daoConfig;

    private static DbManager.DaoConfig getDaoConfig() {
        if (daoConfig == null) {
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("tth.db")
                    .setDbVersion(1)
                    .setAllowTransaction(true)
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        // The upgrade callback is empty, so raising the version number runs no
                        // migration code here.
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        }
                    });
        }
        return daoConfig;
    }

    private static DbManager dbManager;

    public static DbManager shareDbManager() {
        if (dbManager == null)
            dbManager = x.getDb(getDaoConfig());
        // Later calls return this same instance, built from the config cached in daoConfig.
        return dbManager;
    }

}
