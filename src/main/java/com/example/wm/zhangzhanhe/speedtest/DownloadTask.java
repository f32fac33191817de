/*
 * Measures download speed: each TransferTask step requests the given number of bytes from the
 * server's download path and reads the whole response.
 */
package com.example.wm.zhangzhanhe.speedtest;

import java.io.IOException;
import java.net.URL;

//测量下载速度
class DownloadTask extends TransferTask {

    DownloadTask(String server) {
        super(server);
    }

    @Override
    void move(int bytes) throws IOException {
        readAll(new URL(server + "/download?bytes=" + bytes).openConnection());
    }
}
