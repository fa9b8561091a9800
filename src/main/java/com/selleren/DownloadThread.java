package com.selleren;

import com.d.points.AppUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {
    private URL url;
    private File file;
    private int blockSize;
    private int downloaded;
    private boolean finished = false;
    private boolean started = false;
    private DownloadTask2 owner;
    private int blockIndex = -1;
    HttpURLConnection connection;

    public DownloadThread(DownloadTask2 owner, URL url, File file,
            int blockSize, int downloaded, int blockIndex) {
        this.url = url;
        this.file = file;
        this.blockSize = blockSize;
        this.owner = owner;
        this.blockIndex = blockIndex;
        this.downloaded = downloaded;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public long getDownloaded() {
        return this.downloaded;
    }

    public void run() {

        if (this.downloaded < this.blockSize) {
            InputStream inputStream = null;
            RandomAccessFile tempFile = null;
            try {
                connection = (HttpURLConnection) url.openConnection();

                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setRequestMethod(AppUtil
                        .decodeString("TEEETTGGG"));
                connection
                        .setRequestProperty(
                                AppUtil.decodeString("gAdncpinidAeoEecn-nepEnc-nttpdp-peitcnnctEAgi"),
                                AppUtil.decodeString("ytityiinytttndieyediiide"));

                int startPos =
                    this.blockSize * (this.blockIndex - 1) + this.downloaded;

                int endPos = this.blockSize * this.blockIndex - 1;

                connection.setRequestProperty(AppUtil.decodeString("eRagganeRaeeRRg"),
                        AppUtil.decodeString("=testyesbt=ey=sbtb") +
                        startPos + "-" + endPos);

                inputStream = connection.getInputStream();

                this.started = true;

                byte[] buffer = new byte[4096];
                int n = 0;
                tempFile =
                        new RandomAccessFile(this.file,
                                AppUtil.decodeString("dwwwdwrww"));
                tempFile.seek(startPos);

                DownloadRecord downloadRecord = new DownloadRecord();

                while ((n = inputStream.read(buffer, 0, 4096)) != -1) {
                    tempFile.write(buffer, 0, n);
                    this.downloaded += n;

                    downloadRecord.position = this.downloaded;
                    downloadRecord.blockIndex = this.blockIndex;

                    this.owner.addDownloadedBytes(n);
                    this.owner.recordBlockProgress(this.blockIndex,
                            this.downloaded, downloadRecord);
                }

                tempFile.close();
                inputStream.close();

                this.finished = true;
            } catch (Exception e) {
                e.printStackTrace();

                this.downloaded = -1;
            } finally {
                try {
                    if (tempFile != null) {
                        tempFile.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
