/*
 * Runs once when the process starts, handing the Application to x.Ext.init and then to Utils.init.
 */
package com.belvodex;

import android.app.Application;

import com.belvodex.utils.mutils.Utils;

import org.xutils.x;

/**
 * 应用入口：初始化 xUtils 与 utils.mutils 工具类所需的上下文。
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        Utils.init(this);
    }
}
