/*
 * Measures upload speed: each step POSTs the given number of zero bytes to the server's upload
 * path in fixed-length streaming mode. It then reads the reply, so a step ends only when the
 * server has answered.
 */
package com.example.wm.zhangzhanhe.speedtest;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//测量上传速度
class UploadTask extends TransferTask {

    UploadTask(String server) {
        super(server);
    }

    @Override
    void move(int bytes) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/upload").openConnection();
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(bytes);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new byte[bytes]);
        }
        readAll(connection);
    }
}
