// Stand-in for the Luban library (top.zibin.luban): decides which files are compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    /** True when the image at path is to be compressed; false hands the file back as it is. */
    boolean apply(String path);
}
