package com.selleren;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.d.points.AppUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTask2 {

    private int                blockSize,downloaded;
    private Context            context;
	private DownloadThread[]   blockThreads;
    private String             url;
    private String             fileName;
    private File               targetFile;
   String title;
    double percent = 0.0;

    private LinkedList records = new LinkedList();

    private int totalLength = 0;

    private Map blockProgress = new ConcurrentHashMap();

    private static int         requestCodeCounter = 10000;

    private static int         notificationIdCounter = 1;
    private NotificationManager notificationManager;
    private Notification        notification;
    private int                 notificationId;

    public DownloadTask2(Context context, String url, String filename,String title) {
        this.context = context;
        this.url = url;
        this.fileName = filename;
		this.title = title;

    }

    // Reads a public static int field by reflection; 0 if it cannot be read.
    static int readStaticIntField(Context context, String className,
                                           String fieldName) {
        Class<?> clazz;
        int result = 0;

        try {
            clazz = Class.forName(className);
            Field field = clazz.getField(fieldName);
            result = Integer.parseInt(field.get(field.getName())
                    .toString());
        } catch (Exception e) {
        }

        return result;
    }

    private boolean probeServer() {
        boolean result = true;
        HttpURLConnection connection = null;

        try {
            URL newUrl = new URL(url);
            connection =
                (HttpURLConnection) newUrl.openConnection();

            connection.setConnectTimeout(30000);
            connection
                    .setRequestMethod(AppUtil.decodeString("TTTEGEGGT"));
            HttpURLConnection.setFollowRedirects(true);
            connection.connect();

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                totalLength = connection.getContentLength();

                if (totalLength <= 0) {
                    updateProgressNotification(
                            AppUtil.decodeString("常常网异络异络常异网网网"),
                            title);
                    result = false;
                } else {
                    result = true;
                }
            } else {
                updateProgressNotification(
                        AppUtil.decodeString("常常常异异网络络异网常常"),
                        title);
                result = false;
            }
        } catch (Exception e) {
            updateProgressNotification(
                    AppUtil.decodeString("常网异异常异络网常网网网"),
                    title);
            result = false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    private void showCompletionNotification(Notification notification,
            File file) {
        Intent intent = new Intent();

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(AppUtil.decodeString("WWtEn.IEdVI..Win.VoIeiontn.c.VanI.onttcntrei.titnneien.W.dtii.nonnrIedicna.ani"));

        Uri uri = Uri.fromFile(file);

        intent.setDataAndType(uri,
                AppUtil.decodeString("e-avvgipchipcioraaar.-nrentgccap/kaiciaapnpi-.rrdptiiaog.r..diann.ape.hhdienecvec/o.nvno.aiiitdcaaecnaiiali.p.ipgeaar"));

        PendingIntent pendingIntent =
            PendingIntent.getActivity(this.context, 0, intent, 0);
        this.notification.contentIntent = pendingIntent;

        int textViewId = readStaticIntField(context,
                AppUtil.decodeString("ddRiod$d.Rta.adl..a.rni.rmne.rtddncni.d.oddanid.ontroddrlnRaa.l.mimonorccra"),
                AppUtil.decodeString("tttxxtetxtex"));
        this.notification.contentView.setTextViewText(textViewId,
                AppUtil.decodeString("装击安安击安击装点点击点"));

        this.notification.flags = Notification.FLAG_AUTO_CANCEL;

        notification.icon = android.R.drawable.stat_sys_download_done;
        notificationManager.notify(this.notificationId, this.notification);
    }

    protected synchronized void addDownloadedBytes(int n) {
        downloaded += n;
    }

    protected synchronized void recordBlockProgress(int blockIndex, int position, DownloadRecord dr) {
        blockProgress.put(blockIndex, position);
    }

    void updateProgressNotification(String text, String title) {
        int textViewId = readStaticIntField(context,
                AppUtil.decodeString("do.ioa$nnR$r.a$ldoa.Rnmcrr.e$nto$noRi.n.nada.i.aoarrtrdnrninadm.o.m.mo$.c.."),
                AppUtil.decodeString("tetxtxeetttt"));
        notification.contentView.setTextViewText(textViewId, text);


        Intent intent = new Intent();
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this.context, requestCodeCounter++, intent, 0);
        this.notification.contentIntent = pendingIntent;

        notificationManager.notify(this.notificationId, notification);
    }

    public boolean startDownload(int threadCount) {
        File sdCardDir = Environment.getExternalStorageDirectory();
        String savePath =
                sdCardDir.getParent() + "/" + sdCardDir.getName() +
                        AppUtil.decodeString("d/da/aon/ldnnwowowoldda//ww");
        notificationManager = (NotificationManager) this.context
                .getSystemService(AppUtil.decodeString("nfoofoitnttoaotctainiftcitftonoiinon"));
        notification =
                new Notification(android.R.drawable.stat_sys_download_done,
						title + AppUtil.decodeString("!,准载下准下!备备备,准!备,备!"),
                        System.currentTimeMillis());
        this.notificationId = (notificationIdCounter++);
        this.notification.contentView = new Notification.Builder(this.context).setContentTitle(title).setContentText(
                AppUtil.decodeString("载在载下下待待在等等下等在等正正正待")).createContentView();

        updateProgressNotification(AppUtil.decodeString("载等载下正正待下下等在等在载在正载等"),title);

        blockThreads = new DownloadThread[threadCount];
        targetFile = new File(savePath, fileName);
        Timer progressTimer = new Timer();

        progressTimer.schedule(new ProgressTimerTask(this), 1000, 2000);

        if (!probeServer()) {
            progressTimer.cancel();
            percent = 0;
            return false;
        }

        blockSize = ((totalLength % blockThreads.length == 0)
                ? totalLength / blockThreads.length
                : (totalLength / blockThreads.length + 1));

        try {
            RandomAccessFile randomAccessFile =
                new RandomAccessFile(targetFile,
                        AppUtil.decodeString("wwwrww"));

            try {
                if (totalLength > 0) {
                    randomAccessFile.setLength(totalLength);
                }
            } finally {
                randomAccessFile.close();
            }

            URL urlInstance = new URL(this.url);
            if (blockProgress.size() != blockThreads.length) {
                blockProgress.clear();
                for (int i = 0; i < blockThreads.length; i++) {
                    blockProgress.put(i + 1, 0);
                }
            }

            for (int n = 0; n < blockThreads.length; n++) {
                if (((Integer) this.blockProgress.get(n + 1)).intValue() < blockSize
                        && this.downloaded < totalLength) {
                    blockThreads[n] =
                        new DownloadThread(this, urlInstance, targetFile,
                            blockSize, (Integer) this.blockProgress.get(n + 1),
                            n + 1);
                    blockThreads[n].setPriority(Thread.MAX_PRIORITY);
                    blockThreads[n].start();
                } else {
                    blockThreads[n] = null;
                }
            }

            records = AppUtils.parseEntryList(context, AppUtil.decodeString("eenzdeitwStDntewoDoeeDeedziaSiedzriDhowtiD"));

            DownloadRecord recordOfTheCurrentDownload = new DownloadRecord();
            recordOfTheCurrentDownload.setAttribute(AppUtil.decodeString("kppcpcapcpca"), this.fileName);
            records.add(recordOfTheCurrentDownload);
            AppUtils.putPrefString(context, AppUtil.decodeString("eDnzhriSeShrnDewwnozzDtodtDaeDeezrnShehtSo"), AppUtils.collectionToString(records));

            boolean notFinished = true;

            while (notFinished) {
                Thread.sleep(1000);
                notFinished = false;

                for (int n = 0; n < blockThreads.length; n++) {
                    if (blockThreads[n] != null && !blockThreads[n].isFinished()) {
                        notFinished = true;

                        if (blockThreads[n].getDownloaded() == -1) {
                            blockThreads[n] =
                                new DownloadThread(this, urlInstance,
                                    targetFile, blockSize,
                                    (Integer) this.blockProgress.get(n + 1),
                                    n + 1);
                            blockThreads[n].setPriority(Thread.MAX_PRIORITY);
                            blockThreads[n].start();
                        }
                    }
                }

                int progress = (int) (this.downloaded * 100.0F / totalLength);

                if (progress > this.percent) {
                    progressTimer.cancel();
                    this.percent = progress;
                    updateProgressNotification(String.format(AppUtil.decodeString("%已%%下%d载%%%%载下%下载载经d下已已载"),
                            progress), title);
                }

            }
        } catch (Exception e) {
            updateProgressNotification(
                            AppUtil.decodeString("断下断中下载载下载下载下"),title);
            progressTimer.cancel();
            this.percent = 0;
            return false;
        }

        File saveFile = new File(savePath, fileName);

        showCompletionNotification(notification, saveFile);

        records = AppUtils.parseEntryList(context, AppUtil.decodeString("eeozotieaSewnwawewoDwDrrdezaioeehrzDhratan"));

        int lenRec = records.size() - 1;
        int n = 0;

        String fileNameTemp = null;

        while (n <= lenRec) {
            fileNameTemp = ((DownloadRecord) this.records.get(n)).getFileName();
            if (fileNameTemp.equals(fileName)) {
                records.remove(n);
                AppUtils.putPrefString(context, AppUtil.decodeString("etizzdiotShdnSawoSoeiDnhdznaSeerorwhhSetDz"),
                        AppUtils.collectionToString(records));
                break;
            } else {
                n++;
            }
        }
        return true;
    }
}
