/*
 * Byte-level helpers for a fixed binary layout. They pack ints, shorts and longs in little-endian
 * order and read zero-terminated strings in GBK, GB2312 or the default charset. Objects are
 * converted by reflection over public fields whose names start with "st_", visited in name order,
 * so an st_ field's place in the stream follows its name. ObjToBytes, BytesToObj and Sizeof walk
 * fields and nested arrays the same way, so the three must stay in step. Readers share an int[1]
 * offset that each field moves forward.
 */
package com.symera;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class G
{
	
	public static byte[] IntToBytes(int i)
	{
		// Low byte first: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
		byte[] bRet = new byte[]{(byte) (i&0xFF), (byte) (i>>8&0xff), (byte) (i>>16&0xFF), (byte) (i>>24&0xFF)  };
		return bRet;
	}
	public static byte[] LongToBytes(long i)
	{
		byte[] bRet = new byte[]{(byte) (i&0xFF), (byte) (i>>8&0xff), (byte) (i>>16&0xFF), 
								 (byte) (i>>24&0xFF), (byte) (i>>32&0xFF), (byte) (i>>40&0xFF),
								 (byte) (i>>48&0xFF),  (byte) (i>>56&0xFF) 
								};
		return bRet;
	}
	/**
	 * Same output as IntToBytes, four little-endian bytes.
	 */
	public static byte[] ToBytes(int i)
	{
		return IntToBytes(i);
	}
	/**
	 * Keeps only the low 16 bits: 0x12345 gives {0x45, 0x23}.
	 */
	public static byte[] ShortToBytes(int i)
	{
		byte[] bRet = new byte[]{(byte) (i&0xFF), (byte) (i>>8&0xff) };
		return bRet;
	}
	public static int ToInt(byte[] b, int nBegin)
	{
		int iRet = 0;
		// Gives 0 when fewer than four bytes remain from nBegin or the array is null, so 0 is also
		// what a short buffer yields.
		if(b == null || nBegin < 0 || nBegin + 4 > b.length)
		{
			return 0;
		}
		int[] nT = new int[4];
		for(int i = 0; i < 4; i++)
		{
			// Java bytes are signed, so negatives get 256 added to give 0..255 before shifting;
			// for example -1 becomes 255.
			nT[i] =  b[i+nBegin]<0?b[i+nBegin]+256:b[i+nBegin];
		}
		// Bytes {0x01, 0x02, 0x00, 0x00} give 0x0201, which is 513.
		iRet = nT[3]<<24 | nT[2]<<16 | nT[1]<<8 | nT[0];
		return iRet;
	}
	public static long ToLong(byte[] b, int nBegin)
	{
		long iRet = 0;
		if(b == null || nBegin < 0 || nBegin + 8 > b.length)
		{
			return 0;
		}
		// The parts are longs so that shifts of 32 bits and more keep their bits instead of
		// wrapping as int shifts would.
		long[] nT = new long[8];
		for(int i = 0; i < 8; i++)
		{
			nT[i] =  b[i+nBegin]<0?b[i+nBegin]+256:b[i+nBegin];
		}
		iRet = nT[7]<<56 | nT[6]<<48 | nT[5]<<40 | nT[4]<<32 | nT[3]<<24 |nT[2]<<16 | nT[1]<<8 | nT[0];
		return iRet;
	}
	public static String ToString(byte[] b)
	{
		int n;
		// Stops at the first zero byte, or takes the whole array when there is none.
		for(n=0;n<b.length;n++)
		{
			if(b[n]==0) break;
		}
		String s;
		try {
			s = new String(b,0,n,"GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			s = "";
		}
		return s;
	}
	/**
	 * Copies as much of pValue as fits and zero-fills the rest of pDest, then returns the count
	 * copied. Copying "abc" into 8 bytes gives 3, with bytes 3 to 7 set to 0. A null argument
	 * copies nothing.
	 */
	public static int SetValue(byte[] pDest, byte[] pValue)
	{
		int n = 0;
		if( pDest != null && pValue != null )
		{
			n = Math.min(pDest.length, pValue.length);
		}
		if( n > 0 )
			System.arraycopy(pValue,0,pDest,0,n);
		if( pDest != null )
		{
			for(int i=n; i < pDest.length; i++)
			{
				pDest[i] = 0;
			}
		}
		return n;
	}
	public static int SetValue(byte[] pDest, String pValue)
	{
		int n = 0;
		try {
			// Encodes in GBK, so one Chinese character takes two bytes of pDest.
			n = SetValue(pDest,pValue.getBytes("GBK"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			n = 0;
		}
		return n;
	}
	public static int SetValue(byte[] pDest, int pValue)
	{
		return SetValue(pDest,IntToBytes(pValue));
	}
	
	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone. Returns null when parsing fails.
	 */
	public static Date StrToDate(String str) {  
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");  
		Date date = null;
		try {
			date = formatter.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		} 
		return date;  
	}
	@SuppressWarnings("deprecation")
	public static boolean StrToDate(String str,int []iTime) {
		boolean b = true;
		try
		{
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");  
			Date date = formatter.parse(str);
			// Date.getYear counts from 1900 and getMonth from 0, hence the two offsets.
			iTime[0] = date.getYear() + 1900;
			iTime[1] = date.getMonth() + 1;
			iTime[2] = date.getDate();
			iTime[3] = date.getHours();
			iTime[4] = date.getMinutes();
			iTime[5] = date.getSeconds();
		}catch (ParseException e) {
			e.printStackTrace();
			b =  false;
		} 
		return b;  
	}
	/**
	 * Reads from offset n for at most nLen bytes, ending early at a zero byte, and decodes with
	 * the platform default charset. With n=2, nLen=4 and a buffer of 5 bytes, the end is clipped
	 * to 5.
	 */
	public static String BytesToStr(byte[] pBuffer, int n, int nLen) {  
		if(pBuffer==null) return "";
		String s = "";
		int i;
		nLen += n;
		if(pBuffer.length<nLen) nLen = pBuffer.length;
		for(i=n;i<nLen;i++)
		{
			if( pBuffer[i]==0)
			{
				break;
			}
		}
		s = new String(pBuffer,n,i-n);
		return s;  
	}
	/**
	 * Writes two lowercase hex digits per byte, so 0x0A becomes "0a".
	 */
	private static String byte2hex(byte[] buffer,int n,int nLen)
	{
		String h = "";
        for (int i = 0; i < nLen; i++) {
            String temp = Integer.toHexString(buffer[i+n] & 0xFF);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            h = h + temp;
        }

        return h;
    }
	/**
	 * Works like BytesToStr but decodes as GB2312 and returns only the first line. An empty region
	 * makes readLine return null, so the result can be null.
	 */
	public static String ToGB2312(byte[] pBuffer, int n, int nLen) {  
		if(pBuffer==null) return "";
		String s = "";
		int i;
		nLen += n;
		if(pBuffer.length<nLen) nLen = pBuffer.length;
		for(i=n;i<nLen;i++)
		{
			if( pBuffer[i]==0)
			{
				break;
			}
		}
		try {
			ByteArrayInputStream bin = new ByteArrayInputStream(pBuffer,n,i-n);
			BufferedReader bf = new BufferedReader(new InputStreamReader(bin,"gb2312"));
			s = bf.readLine();
		} catch (UnsupportedEncodingException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}  
		return s;  
	}
	/**
	 * Returns true when the directory already exists or mkdirs made it, including any missing
	 * parent directories.
	 */
	public static boolean CreatePath(String pathName)
	{
		File file = new File(pathName);
		 if(!file.exists()){
			 return file.mkdirs();
		}
		 return true;
	}
	
	/**
	 * Returns null if any field fails to serialise.
	 */
	public static byte[] ObjToBytes(Object cls)
	{
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		if(ObjToBytes(cls,bo) != 0) return null;
		return bo.toByteArray();
	}
	
	/**
	 * Writes the elements one after another into one buffer; the first failure returns null.
	 */
	public static byte[] ObjToBytes(Object[] cls)
	{
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		for(int j = 0;j<cls.length;j++)
		{
			if(ObjToBytes(cls[j],bo) != 0) return null;
		}
		return bo.toByteArray();
	}
	/**
	 * Reads from offset 0 into the fields of an object that must already exist. Returns 0 on
	 * success and -1 on failure.
	 */
	public static int BytesToObj(Object cls, byte[] bytes)
	{
		int []nOffset= {0};
		return BytesToObj(cls,bytes,nOffset);
	}
	public static int BytesToObj(Object[] cls, byte[] bytes)
	{
		return BytesToObj(cls,bytes,0);
	}
	/**
	 * One shared offset carries each element on from where the last one stopped, so the objects
	 * are read back to back starting at n.
	 */
	public static int BytesToObj(Object[] cls, byte[] bytes, int n)
	{
		int []nOffset= {n};
		for(int j = 0;j<cls.length;j++)
		{
			if(BytesToObj(cls[j],bytes,nOffset) != 0) return -1;
		}
		return 0;
	}
	public static int Sizeof(Object cls)
	{
		int []nLen= {0};
		Sizeof(cls,nLen);
		return nLen[0];
	}
	/**
	 * Assumes every element has the size of the first; an empty array has size 0.
	 */
	public static int Sizeof(Object[] cls)
	{
		int []nLen= {0};
		if (cls.length > 0) Sizeof(cls[0],nLen);
		return cls.length*nLen[0];
	}
    /**
     * nLevel is the array depth. Levels above 1 recurse into each sub-array, and level 1 writes
     * the elements: byte arrays as is, int arrays as 4 bytes each, and object arrays one object
     * after another. Any other element letter is cast to Object[].
     */
    private static int ObjArrayToBytes(char cType, Object cls, ByteArrayOutputStream bo, int nLevel) throws IOException 
    {
        if (nLevel == 1) 
        {
        	if( cType == 'B')
        	{
        		byte[] test = (byte[])cls;
        		bo.write(test);
        	}
        	else if( cType == 'I')
        	{
        		int[] test = (int[])cls;
                for (int i = 0; i < test.length; i++) 
                {
                	bo.write( IntToBytes(test[i]));
                }
        	}
        	else
        	{
        		Object[] test = (Object[])cls;
                for (int i = 0; i < test.length; i++) 
                {
                    ObjToBytes(test[i],bo);
                }
        	}
        } 
        else 
        {
            Object[] test = (Object[])cls;
            for (int i = 0, length = nLevel - 1; i < test.length; i++) 
            {
            	ObjArrayToBytes(cType,test[i], bo, length);
            }
        }
        return 0;
    }
	/**
	 * Returns 0 on success and -1 when an exception is caught or a nested object fails. The stream
	 * can then hold part of the data.
	 */
	private static int ObjToBytes(Object cls, ByteArrayOutputStream bo)
	{
		int n = -1;
		try {
			Field[] fields = GetClassFields(cls);
			for(int i = 0; i < fields.length;i++)
			{
				String sT = fields[i].getName();
		    	if(!sT.startsWith("st_")) {
		    		continue;
		    	}

		    	sT = sT.substring(0, 1).toUpperCase()+sT.substring(1);
		    	Field field = fields[i];
				String type = field.getGenericType().toString();
				Type t = field.getGenericType();

				// Primitive fields are matched by their exact class. A boolean becomes one byte, 1
				// or 0, a short 2 bytes and a long 8 bytes.
				if(t == int.class)
				{
					bo.write(IntToBytes(field.getInt(cls)));
				}
				else if(t == byte.class)
				{
					bo.write(field.getByte(cls));
				}
				else if(t == boolean.class)
				{
					byte value = (byte) (field.getBoolean(cls)?1:0);
					bo.write(value);
				}
				else if(t == short.class)
				{
					bo.write(ShortToBytes(field.getShort(cls)));
				}
				else if(t == long.class)
				{
					bo.write(LongToBytes(field.getLong(cls)));
				}
				else
				{
					// Array field types print as "class [I", "class [[B" and so on. Scanning from
					// index 7, just past the first '[', counts the extra brackets as depth, and
					// cType ends on the element letter: "class [[I" gives depth 2 and 'I'.
					if(type.startsWith("class ["))
					{
						String tm = type.toString();
						int nSize = tm.length();
						int k;
						int nLevel = 1;
						char cType = 0;
						for(k = 7; k < nSize; k++)
						{
							cType = tm.charAt(k);
							if( cType != '[') break;
							nLevel++;
						}
						Object obj = field.get(cls);
						ObjArrayToBytes(cType,obj,bo,nLevel);
				        
					}
					else
					{
						// Any other field type is treated as a nested object and written inline
						// through its own st_ fields.
						Object obj = field.get(cls);
						if(ObjToBytes(obj,bo) != 0) return n;
					}
				}
				
				
			}
			n = 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return n;
	}
	
    /**
     * Fills arrays that already exist in place, so each array's length, not the stream, decides
     * how many elements are read. Nested arrays and objects must be allocated beforehand.
     */
    private static int BytesArrayToObj(char cType,Object cls, byte[] bytes, int []nOffset, int nLevel) throws IOException 
    {
        if (nLevel == 1) 
        {
        	if( cType == 'B')
        	{
        		byte[] test = (byte[])cls;
        		System.arraycopy(bytes, nOffset[0], test, 0, test.length);
        		nOffset[0] += test.length;
        	}
        	else if( cType == 'I')
        	{
        		int[] test = (int[])cls;
                for (int i = 0; i < test.length; i++) 
                {
                	test[i] = ToInt(bytes,nOffset[0]);
                	nOffset[0] += 4;
                }
        	}
        	else
        	{
        		Object[] test = (Object[])cls;
                for (int i = 0; i < test.length; i++) 
                {
                    BytesToObj(test[i],bytes,nOffset);
                }
        	}
        } 
        else 
        {
            Object[] test = (Object[])cls;
            for (int i = 0, length = nLevel - 1; i < test.length; i++) 
            {
            	BytesArrayToObj(cType,test[i], bytes, nOffset, length);
            }
        }
        return 0;
    }
    /**
     * Mirrors ObjToBytes field by field, moving nOffset[0] by the width of each value read.
     * Returns 0 on success and -1 on failure.
     */
    private static int BytesToObj(Object cls, byte[] bytes, int []nOffset)
    {
		int n = -1;
		try {
			Field[] fields = GetClassFields(cls);
			for(int i = 0; i < fields.length;i++)
			{
				String sT = fields[i].getName();
		    	if(!sT.startsWith("st_")) {
		    		continue;
		    	}

		    	sT = sT.substring(0, 1).toUpperCase()+sT.substring(1);

		    	Field field = fields[i];
		    	String type = field.getGenericType().toString();
				Type t = field.getGenericType();

				if(t == int.class)
				{
					field.setInt(cls,ToInt(bytes,nOffset[0]));
					nOffset[0] += 4;
				}
				else if(t == byte.class)
				{
					field.setByte(cls,bytes[nOffset[0]]);
					nOffset[0] += 1;
				}
				else if(t == boolean.class)
				{
					// Only a byte equal to exactly 1 reads as true.
					field.setBoolean(cls,bytes[nOffset[0]] == 1);
					nOffset[0] += 1;
				}
				else if(t == short.class)
				{
					// The low byte is masked to 0..255 and the high byte shifted up; the cast
					// keeps 16 bits. Bytes {0x34, 0x12} give 0x1234.
					field.setShort(cls, (short) (bytes[nOffset[0]] & 0xff | bytes[nOffset[0] + 1] << 8));
					nOffset[0] += 2;
				}
				else if(t == long.class)
				{
					field.setLong(cls, ToLong(bytes,nOffset[0]));
					nOffset[0] += 8;
				}
				else
				{
					if(type.startsWith("class ["))
					{
						String tm = type.toString();
						int nSize = tm.length();
						int k;
						int nLevel = 1;
						char cType = 0;
						for(k = 7; k < nSize; k++)
						{
							cType = tm.charAt(k);
							if( cType != '[') break;
							nLevel++;
						}
						Object obj = field.get(cls);
						BytesArrayToObj(cType,obj,bytes, nOffset, nLevel);
					}
					else
					{
						Object obj = field.get(cls);
						if(BytesToObj(obj,bytes,nOffset) != 0) return n;
					}
				}
				
				
			}
			n = 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return n;
	}
    
    
	
	/**
	 * Adds the serialised size of cls to nLen[0] and always returns 0. The FrameInfo layout, for
	 * example, adds 12.
	 */
	public static int Sizeof(Object cls,int []nLen)
	{
		try {
			Field[] fields = GetClassFields(cls);
			for(int i = 0; i < fields.length;i++)
			{
				String sT = fields[i].getName();
		    	if(!sT.startsWith("st_")) {
		    		continue;
		    	}

		    	sT = sT.substring(0, 1).toUpperCase()+sT.substring(1);
		    	Field field = fields[i];
				String type = field.getGenericType().toString();
				Type t = field.getGenericType();

				if(t == int.class)
				{
					nLen [0] += 4;
				}
				else if(t == byte.class || t == boolean.class )
				{
					nLen [0] ++;
				}
				else if(t == short.class)
				{
					nLen [0] += 2;
				}
				else if(t == long.class)
				{
					nLen [0] += 8;
				}
				else
				{
					if(type.startsWith("class ["))
					{
						String tm = type.toString();
						int nSize = tm.length();
						int k;
						int nLevel = 1;
						char cType = 0;
						for(k = 7; k < nSize; k++)
						{
							cType = tm.charAt(k);
							if( cType != '[') break;
							nLevel++;
						}
						Object obj = field.get(cls);
						Sizeof(cType,obj, nLen, nLevel);
					}
					else
					{
						Object obj = field.get(cls);
						Sizeof(obj, nLen);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	/**
	 * At level 1, an object array counts as its length times the size of its first element, so it
	 * must not be empty and its elements are taken to be the same size.
	 */
	private static int Sizeof(char cType, Object cls, int []nLen,int nLevel) throws IOException 
    {
        if (nLevel == 1) 
        {
        	if( cType == 'B')
        	{
        		byte[] test = (byte[])cls;
        		nLen[0] += test.length;
        	}
        	else if( cType == 'I')
        	{
        		int[] test = (int[])cls;
        		nLen[0] += test.length*4;
        	}
        	else
        	{
        		Object[]test = (Object[])cls;
        		int nT = Sizeof(test[0]);
        		nLen[0] += test.length*nT;
        	}
        } 
        else 
        {
            Object[] test = (Object[])cls;
            for (int i = 0, length = nLevel - 1; i < test.length; i++) 
            {
            	Sizeof(cType,test[i],nLen, length);
            }
        }
        return 0;
    }

    // Public fields sorted by name, so the serialized layout follows the st_N_ prefixes
    static Field[] GetClassFields(Object object)
    {
        Class clazz = object.getClass();  
        Field[] fields =clazz.getFields();  
    	Field[] sorted;
        
        if(fields != null && fields.length > 0)
        {
        	int num = fields.length; 
        	sorted = new Field[num];
        	int[] taken = new int[num];
            for(int i = 0; i < num; i++)
            {
            	taken[i] = -1;
            }
            int k = 0;
            for(int i = 0; i < num; i++)
            {
            	// Picks the first field not yet taken as the starting candidate for this pass's
            	// smallest name.
            	k = -1;
            	for(int j = 0; j < num; j++)
            	{
            		if(taken[j] == -1)
            		{
            			k = j;
            			break;
            		}
            	}
            	String smallestName = fields[k].getName();
            	for(int j = 0; j < num; j++)
            	{
            		if(taken[j] == -1)
            		{
            			String name = fields[j].getName();
            			if(name.compareTo(smallestName) < 0)
            			{
            				k = j;
            				smallestName = name;
            			}
            		}
            	}

            	taken[k] = 1;
            	sorted[i] = fields[k];
            }
        }
        else
        {
        	sorted = null;
        }
        return sorted;
    }
	/**
	 * Null when no medium is mounted.
	 */
	public static String getSDPath(){ 
		File sdDir = null; 
		boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		if   (sdCardExist)   
		{                               
			sdDir = Environment.getExternalStorageDirectory();
		}   
			return sdDir == null ? null : sdDir.toString(); 
	}

	/**
	 * Reads a zero-terminated string in the default charset from nStart and sets nNext[0] to the
	 * index after the terminator. For bytes "ab\0cd\0" from 0 it returns "ab" with nNext 3.
	 * Without a terminator it returns "" and leaves nNext alone.
	 */
	public static String ArrayToString(byte[] aByte, int nStart, int []nNext)
	{
		int i;
		String tmp= "";
		for(i = nStart; i < aByte.length;i++)
		{
			if(aByte[i] == 0)
			{
				nNext[0] = i + 1;
				tmp = new String(aByte,nStart,i-nStart);
				break;
			}
		}
		return tmp;
	}
}
