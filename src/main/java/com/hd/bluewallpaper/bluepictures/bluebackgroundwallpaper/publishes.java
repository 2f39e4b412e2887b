/*
 * Plain public data object of five long and twelve String fields; scenery fills one from stored
 * JSON with Gson and reads only supreme41, which may be null.
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

public class publishes{
    public long lengths;
    public long risen;
    public long renowned;
    public long scams;
    public long trans;
    public String accepting;
    public String anjasa;
    public String bore;
    public String churchill;
    public String supreme11;
    public String supreme12;
    public String supreme21;
    public String supreme22;
    public String supreme31;
    public String supreme32;
    public String supreme41;
    public String supreme42;
}
