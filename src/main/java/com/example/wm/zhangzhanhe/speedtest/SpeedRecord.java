/*
 * One history entry, serialized by HistoryStore; each field holds display text, not a number.
 */
package com.example.wm.zhangzhanhe.speedtest;

import java.io.Serializable;

//一条测速记录，保存测试结束时界面上显示的文本
public class SpeedRecord implements Serializable {
    public String name;
    public String time;
    public String download;
    public String upload;
}
