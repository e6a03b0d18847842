/*
 * Java side of a native RTSP H.264 library loaded from "jnih264" when the class is first used.
 * Native calls take a channel number to start or stop a stream, receive YUV planes, capture a BMP
 * and record MP4 files. The instance callback only logs the plane sizes it gets.
 */
package com.symera;

import android.util.Log;

public class RtspH264Decoder  
{
    static {
        System.loadLibrary("jnih264");
    }
    
    public static final String TAG = "RtspH264Decoder";
    
    public RtspH264Decoder()
    {
    	
    }
  
    /**
     * Only logs the Y, U and V sizes; the plane data itself is not used here.
     */
    public void YUVDataCallBack( int nChannel, byte[] Y, int Y_size,byte[] U,int U_size,byte[] V,int V_size)
    {
    	Log.e(TAG,"yLength:"+Y_size+" uLength:"+U_size + " vLength:"+V_size);
    }
    public static native int CaptureBMP( int nChannel, byte[] file);
    public static native int InitRtsp();
    public static native int ReceiveRTSPData(int nChannel);
    /**
     * The caller supplies the Y, U and V buffers, and r is an int array passed along for the
     * native code.
     */
    public static native int ReceiveYUVData(int nChannel, int []r, byte[] Y, byte[] U, byte[] V);
    public static native int StartRecordMp4(int nChannel, String file);
    public static native int StartRtspData( int nChannel, String strURL, byte[] ap );
    public static native int StopRecordMp4(int nChannel);
    public static native int StopRtspData(int nChannel);
    
}
