/**
 * Holds the values readHeaders takes from the ~V, ~W, ~C and ~O blocks. The four Log arrays are
 * parallel, nLogs long, and exclude the depth curve named by DepthName.
 */
public class lasHeaderInfo
{
    public double Version;
    public String Wrap;
    public double StartDepth;
    public double StopDepth;
    public double DepthStep;
    public double NullValue;
    public String CompanyName;
    public String WellName;
    public String FieldName;
    public String Location;
    public String LogDate;
    public String WellID;
    public String GeolName;
    public int nLogs;
    public String DepthName;
    public String DepthUnits;
    public String[] LogNames;
    public String[] LogUnits;
    public String[] LogCodes;
    public String[] LogDescs;
    
    public lasHeaderInfo() {
        WellName = "Unknown";
        GeolName = "Unknown";
    }
}
