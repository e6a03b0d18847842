/*
 * Uploads a list of files one after another over a single channel, and passes each UploadFile
 * callback on to an optional outer listener. The constructor builds one UploadFile per name, and
 * open() begins the first one. Each completion or error callback then advances a shared cursor and
 * starts the next file, so only one upload is driven at a time. close() stops whichever upload is
 * current.
 */
package com.garroto.media.util;

import android.util.Log;

import com.garroto.media.Channel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件队列上传管理类
 */
public class UploadFileList implements UploadFile.OnUploadFileListener {
    private final static String TAG = "UploadFileList";
    /**
     * One UploadFile per entry of fileNames, kept in the same order; the cursor indexes this list.
     */
    private List<UploadFile> mUploadFiles = new ArrayList<UploadFile>();
    private List<String> mFileNames;
    private List<UploadFile.UploadFileContext> mContexts;
    private File mCurrentFile;
    private UploadFile.OnUploadFileListener mUploadFileListener;
    private UploadFile mCurrentUploadFile;
    //cursor
    private int mCurrentUploadFileOffset = 0;
    private Channel mChannel;

    /**
     *
     * @param channel 通道
     * @param fileNames 文件列表
     * @param contexts 每个文件对应的上传上下文
     */
    public UploadFileList(Channel channel, List<String> fileNames, List<UploadFile.UploadFileContext> contexts){
        mFileNames = fileNames;
        mContexts = contexts;
        mChannel = channel;
        // contexts is read by the same index, so it must hold at least as many entries as
        // fileNames or construction throws IndexOutOfBoundsException. An empty fileNames gives an
        // empty queue.
        for(int i = 0 ; i < fileNames.size(); i++){
            UploadFile uf = new UploadFile(channel, fileNames.get(i), contexts.get(i));
            mUploadFiles.add(uf);
        }
    }

    /**
     * 设置文件上传监听
     */
    public void setUploadFileListener(UploadFile.OnUploadFileListener listener){
        // Optional. When it is null, the callbacks below still drive the queue but nothing is
        // passed on.
        mUploadFileListener = listener;
    }

    @Override
    public void onUploadFileStart(UploadFile file, File src) {
        if(mUploadFileListener != null ){
            mUploadFileListener.onUploadFileStart(file, src);
        }
    }

    @Override
    public void onUploadFileProgress(UploadFile file, File src, UploadFile.UploadFileContext context, int percent, int total) {
        if(mUploadFileListener != null ){
            mUploadFileListener.onUploadFileProgress(file, src, context, percent, total);
        }
    }

    @Override
    public void onUploadFileError(UploadFile file, File src, UploadFile.UploadFileContext context, int val) {
        // The outer listener hears about the failure first. The queue then moves on instead of
        // stopping, so one failed file does not cancel the rest.
        if(mUploadFileListener != null ){
            mUploadFileListener.onUploadFileError(file, src, context, val);
        }

        //进入下一个文件的上传，越界时仅记录日志
        try {
            // The cursor always points one past the file just started, so this fetches the next
            // file. After the last one, get throws IndexOutOfBoundsException, the catch logs it
            // and the queue simply ends. Example with three files: open uses index 0, the first
            // callback starts 1, the second starts 2, and the third hits index 3 and stops.
            mCurrentUploadFile = mUploadFiles.get(mCurrentUploadFileOffset++);
            if (mCurrentUploadFile != null) {
                // Each file is hooked to this list before it starts, so its own callbacks come
                // back here and keep the chain going.
                mCurrentUploadFile.setUploadFileListener(this);
                mCurrentUploadFile.start();
            }
        }catch(Exception e){
            Log.d(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void onUploadFileCompleted(UploadFile file, File src, UploadFile.UploadFileContext context) {
        if(mUploadFileListener != null ){
            mUploadFileListener.onUploadFileCompleted(file, src, context);
        }

        //进入下一个文件的上传，越界时仅记录日志
        try {
            // Same advance as the error path, sharing the one cursor.
            mCurrentUploadFile = mUploadFiles.get(mCurrentUploadFileOffset++);
            if (mCurrentUploadFile != null) {
                mCurrentUploadFile.setUploadFileListener(this);
                mCurrentUploadFile.start();
            }
        }catch(Exception e){
            Log.d(TAG, Log.getStackTraceString(e));
        }

    }

    public void open() {
        //上传第一份文件
        mCurrentUploadFileOffset = 0;
        try {
            mCurrentUploadFile = mUploadFiles.get(mCurrentUploadFileOffset++);
            if (mCurrentUploadFile != null) {
                mCurrentUploadFile.setUploadFileListener(this);
                mCurrentUploadFile.open();
            }
        }catch(Exception e){
            Log.d(TAG, Log.getStackTraceString(e));
        }
    }

    public void close() {
        // Only the current upload is closed and the cursor is left as it is. Clearing the
        // reference keeps a second close from closing it again.
        if(mCurrentUploadFile != null) {
            mCurrentUploadFile.close();
        }
        mCurrentUploadFile = null;
    }
}
