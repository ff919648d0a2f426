/*
 * Holds one shared constant: user-facing text saying the server is busy.
 */
package com.belvodex.activity;

public class Constace {
    public static final String netError = "服务器忙";
}
