/*
 * Video frame size and rate laid out in fields that G serialises: three little-endian ints, 12
 * bytes.
 */
package com.symera;

public class FrameInfo
{
    public int  st_0_width; 
    public int  st_1_height; 
    public int  st_2_rate;
}
